/*
 * Binds the external_link_button layout, whose ConstraintLayout root acts as the button and holds
 * one AppCompatTextView. inflate creates the tree and calls bind. bind is also called directly by
 * ExternalLinkDetailBinding on an included view, so that view's root must satisfy the same checks.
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

public final class ExternalLinkButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root, so only text can be reported missing.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final AppCompatTextView text;

  private ExternalLinkButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. A caller asking to attach must supply a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.external_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLinkButtonBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before the single child lookup runs.
      ConstraintLayout button = (ConstraintLayout) rootView;

      // R.id.text is the only child lookup. When it fails, the error names text, and this also
      // happens when the view is bound through ExternalLinkDetailBinding.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ExternalLinkButtonBinding((ConstraintLayout) rootView, button, text);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
