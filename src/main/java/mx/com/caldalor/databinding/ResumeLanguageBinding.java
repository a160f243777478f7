/*
 * Gives typed access to the views of the resume_language section: a title, a notice text, an
 * action icon and a RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up all four children in order and builds the instance. Only references are
 * stored here, so the list's adapter and content are set by whoever holds the binding.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ResumeLanguageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noticeNotLanguage;

  @NonNull
  public final AppCompatImageView resumeLanguageAction;

  /**
   * Only the view is found and stored here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView resumeLanguageList;

  @NonNull
  public final AppCompatTextView titleLanguage;

  private ResumeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noticeNotLanguage,
      @NonNull AppCompatImageView resumeLanguageAction,
      @NonNull RecyclerView resumeLanguageList, @NonNull AppCompatTextView titleLanguage) {
    this.rootView = rootView;
    this.noticeNotLanguage = noticeNotLanguage;
    this.resumeLanguageAction = resumeLanguageAction;
    this.resumeLanguageList = resumeLanguageList;
    this.titleLanguage = titleLanguage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each child must be present; the first null lookup in field order leaves id on that child and
    // jumps to the throw.
    missingId: {
      id = R.id.noticeNotLanguage;
      AppCompatTextView noticeNotLanguage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeNotLanguage == null) {
        break missingId;
      }

      id = R.id.resumeLanguageAction;
      AppCompatImageView resumeLanguageAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeLanguageAction == null) {
        break missingId;
      }

      id = R.id.resumeLanguageList;
      RecyclerView resumeLanguageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resumeLanguageList == null) {
        break missingId;
      }

      id = R.id.titleLanguage;
      AppCompatTextView titleLanguage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLanguage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast here, so a root of another
      // class fails only after every child was found.
      return new ResumeLanguageBinding((ConstraintLayout) rootView, noticeNotLanguage,
          resumeLanguageAction, resumeLanguageList, titleLanguage);
    }
    // Builds the message from the full resource name, e.g. a missing resumeLanguageList is named,
    // and titleLanguage is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
