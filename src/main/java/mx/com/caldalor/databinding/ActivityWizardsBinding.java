/*
 * Binds a layout whose ConstraintLayout root holds four ProgressBar step indicators, a stepper
 * container with a close icon, and two included layouts exposed as nested bindings. bind looks up
 * the eight children in order and wraps each included view by calling that binding's own bind. It
 * then either builds the object or throws naming the first missing ID. The inflate methods inflate
 * the layout and hand its root to bind, so every path ends in the same checks.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ActivityWizardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included layout; its views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final WizardGetoutBinding wizardGetOut;

  /**
   * The four step bars are separate fields, looked up one by one in order from 1 to 4.
   */
  @NonNull
  public final ProgressBar wizardStep1;

  @NonNull
  public final ProgressBar wizardStep2;

  @NonNull
  public final ProgressBar wizardStep3;

  @NonNull
  public final ProgressBar wizardStep4;

  @NonNull
  public final ConstraintLayout wizardSteper;

  @NonNull
  public final ImageView wizardSteperClose;

  @NonNull
  public final WizardSuccessViewBinding wizardSucceess;

  /**
   * Private; bind passes the nested bindings, not the raw included views, in the second and last
   * positions.
   */
  private ActivityWizardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WizardGetoutBinding wizardGetOut, @NonNull ProgressBar wizardStep1,
      @NonNull ProgressBar wizardStep2, @NonNull ProgressBar wizardStep3,
      @NonNull ProgressBar wizardStep4, @NonNull ConstraintLayout wizardSteper,
      @NonNull ImageView wizardSteperClose, @NonNull WizardSuccessViewBinding wizardSucceess) {
    this.rootView = rootView;
    this.wizardGetOut = wizardGetOut;
    this.wizardStep1 = wizardStep1;
    this.wizardStep2 = wizardStep2;
    this.wizardStep3 = wizardStep3;
    this.wizardStep4 = wizardStep4;
    this.wizardSteper = wizardSteper;
    this.wizardSteperClose = wizardSteperClose;
    this.wizardSucceess = wizardSucceess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wizards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityWizardsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.wizard_get_out;
      View wizardGetOut = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetOut == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found and before the later lookups, so this
      // binding is built even if a later child turns out to be missing and the whole call throws.
      WizardGetoutBinding binding_wizardGetOut = WizardGetoutBinding.bind(wizardGetOut);

      id = R.id.wizard_step_1;
      ProgressBar wizardStep1 = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep1 == null) {
        break missingId;
      }

      id = R.id.wizard_step_2;
      ProgressBar wizardStep2 = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep2 == null) {
        break missingId;
      }

      id = R.id.wizard_step_3;
      ProgressBar wizardStep3 = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep3 == null) {
        break missingId;
      }

      id = R.id.wizard_step_4;
      ProgressBar wizardStep4 = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep4 == null) {
        break missingId;
      }

      id = R.id.wizard_steper;
      // The stepper container is its own child found by ID, separate from the root even though
      // both are ConstraintLayouts.
      ConstraintLayout wizardSteper = ViewBindings.findChildViewById(rootView, id);
      if (wizardSteper == null) {
        break missingId;
      }

      id = R.id.wizard_steper_close;
      ImageView wizardSteperClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardSteperClose == null) {
        break missingId;
      }

      id = R.id.wizard_succeess;
      View wizardSucceess = ViewBindings.findChildViewById(rootView, id);
      if (wizardSucceess == null) {
        break missingId;
      }
      // Same wrapping as for the get-out layout: the raw view is dropped and only its binding is
      // kept.
      WizardSuccessViewBinding binding_wizardSucceess = WizardSuccessViewBinding.bind(wizardSucceess);

      return new ActivityWizardsBinding((ConstraintLayout) rootView, binding_wizardGetOut, wizardStep1,
          wizardStep2, wizardStep3, wizardStep4, wizardSteper, wizardSteperClose,
          binding_wizardSucceess);
    }
    // For example, if wizard_step_3 is missing, steps 1 and 2 are found, the block breaks with id
    // set to R.id.wizard_step_3, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
