/*
 * Wraps an experience-item layout whose root is a ConstraintLayout and holds direct references to
 * its action icon and its company, date and title texts. Callers use one of the two inflate
 * overloads, or pass an existing view to bind. Both routes end in bind, which finds each child by
 * id once and throws when any child is absent. As a result, a constructed binding never holds a
 * null view.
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

public final class WizardExperienceItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView experienceItemActions;

  public final TextView experienceItemCompany;

  public final TextView experienceItemDate;

  public final TextView experienceItemTitle;

  private WizardExperienceItemBinding(ConstraintLayout rootView,
      ImageView experienceItemActions, TextView experienceItemCompany,
      TextView experienceItemDate, TextView experienceItemTitle) {
    this.rootView = rootView;
    this.experienceItemActions = experienceItemActions;
    this.experienceItemCompany = experienceItemCompany;
    this.experienceItemDate = experienceItemDate;
    this.experienceItemTitle = experienceItemTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static WizardExperienceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WizardExperienceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.wizard_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WizardExperienceItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order and the first absent view ends the block, so if both company and
    // date are missing the error names company.
    missingId: {
      id = R.id.experience_item_actions;
      ImageView experienceItemActions = ViewBindings.findChildViewById(rootView, id);
      if (experienceItemActions == null) {
        break missingId;
      }

      id = R.id.experience_item_company;
      TextView experienceItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (experienceItemCompany == null) {
        break missingId;
      }

      id = R.id.experience_item_date;
      TextView experienceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (experienceItemDate == null) {
        break missingId;
      }

      id = R.id.experience_item_title;
      TextView experienceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a ConstraintLayout.
      return new WizardExperienceItemBinding((ConstraintLayout) rootView, experienceItemActions,
          experienceItemCompany, experienceItemDate, experienceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
