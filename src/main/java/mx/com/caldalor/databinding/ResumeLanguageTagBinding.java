/*
 * Gives typed access to the single text view of a resume_language_tag layout. The inflate
 * overloads inflate the layout and call bind, which looks up that one child and wraps it together
 * with the root.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeLanguageTagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView languageTag;

  private ResumeLanguageTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView languageTag) {
    this.rootView = rootView;
    this.languageTag = languageTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeLanguageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeLanguageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_language_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if languageTag is not found below rootView; the root must also be a ConstraintLayout
   * for the cast in the return.
   */
  @NonNull
  public static ResumeLanguageTagBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only error this block can produce names languageTag.
    missingId: {
      id = R.id.languageTag;
      AppCompatTextView languageTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageTag == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a missing child is reported before a
      // wrong root class.
      return new ResumeLanguageTagBinding((ConstraintLayout) rootView, languageTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
