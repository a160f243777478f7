/*
 * Binds the external_link_detail layout, a ConstraintLayout holding a text view and an included
 * external link button. bind finds the included view by id and binds it through
 * ExternalLinkButtonBinding.bind, then finds the text view. The result nests the button's binding
 * instead of exposing a raw View.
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

public final class ExternalLinkDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so callers reach the button's root and text through externalButton.getRoot()
   * and externalButton.text.
   */
  @NonNull
  public final ExternalLinkButtonBinding externalButton;

  @NonNull
  public final AppCompatTextView externalText;

  private ExternalLinkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExternalLinkButtonBinding externalButton, @NonNull AppCompatTextView externalText) {
    this.rootView = rootView;
    this.externalButton = externalButton;
    this.externalText = externalText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.external_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLinkDetailBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.external_button;
      View externalButton = ViewBindings.findChildViewById(rootView, id);
      if (externalButton == null) {
        break missingId;
      }
      // The nested bind runs before external_text is searched. If the included view lacks its text
      // child, or its root is not a ConstraintLayout, that call throws its own exception, and this
      // method's error message is never reached.
      ExternalLinkButtonBinding binding_externalButton = ExternalLinkButtonBinding.bind(externalButton);

      // Reached only after the button is fully bound. A missing external_text leaves id set to
      // this value, so the error names external_text.
      id = R.id.external_text;
      AppCompatTextView externalText = ViewBindings.findChildViewById(rootView, id);
      if (externalText == null) {
        break missingId;
      }

      return new ExternalLinkDetailBinding((ConstraintLayout) rootView, binding_externalButton,
          externalText);
    }
    // The id held at the break is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
