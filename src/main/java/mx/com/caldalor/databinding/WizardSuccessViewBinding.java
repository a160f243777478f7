/*
 * Holds the success screen's views: a button icon, subtitle and title texts, and a vector image,
 * all under a ConstraintLayout root. inflate creates the layout from its resource and hands the
 * root to bind, after adding it to the parent when asked. bind fetches the four children in a
 * fixed order. Only when all four are found does it call the private constructor, so callers
 * cannot build a partial binding.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class WizardSuccessViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView wizardSuccessButton;

  public final TextView wizardSuccessSubTitle;

  public final TextView wizardSuccessTitle;

  public final ImageView wizardSuccessVector;

  private WizardSuccessViewBinding(ConstraintLayout rootView,
      ImageView wizardSuccessButton, TextView wizardSuccessSubTitle,
      TextView wizardSuccessTitle, ImageView wizardSuccessVector) {
    this.rootView = rootView;
    this.wizardSuccessButton = wizardSuccessButton;
    this.wizardSuccessSubTitle = wizardSuccessSubTitle;
    this.wizardSuccessTitle = wizardSuccessTitle;
    this.wizardSuccessVector = wizardSuccessVector;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent yet.
   */
  public static WizardSuccessViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WizardSuccessViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wizard_success_view, parent, false);
    // Adding after inflation rather than letting the inflater attach means bind always receives
    // the layout's own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WizardSuccessViewBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // If the subtitle is missing, the lookups for title and vector never run and the error names
    // the subtitle id.
    missingId: {
      id = R.id.wizard_success_button;
      ImageView wizardSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardSuccessButton == null) {
        break missingId;
      }

      id = R.id.wizard_success_sub_title;
      TextView wizardSuccessSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardSuccessSubTitle == null) {
        break missingId;
      }

      id = R.id.wizard_success_title;
      TextView wizardSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardSuccessTitle == null) {
        break missingId;
      }

      id = R.id.wizard_success_vector;
      ImageView wizardSuccessVector = ViewBindings.findChildViewById(rootView, id);
      if (wizardSuccessVector == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a ConstraintLayout, even when all
      // four children are present.
      return new WizardSuccessViewBinding((ConstraintLayout) rootView, wizardSuccessButton,
          wizardSuccessSubTitle, wizardSuccessTitle, wizardSuccessVector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying the resource name, not as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
