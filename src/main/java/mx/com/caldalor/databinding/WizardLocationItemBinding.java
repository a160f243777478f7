/*
 * Binds a location-list row: a left icon, a right icon and a text label inside a ConstraintLayout.
 * inflate builds the row and optionally attaches it to a parent, then calls bind. bind looks up
 * the three children and returns a binding, or throws naming the first absent one.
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

public final class WizardLocationItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView itemLeftIc;

  public final ImageView itemRightIc;

  public final TextView itemText;

  private WizardLocationItemBinding(ConstraintLayout rootView,
      ImageView itemLeftIc, ImageView itemRightIc, TextView itemText) {
    this.rootView = rootView;
    this.itemLeftIc = itemLeftIc;
    this.itemRightIc = itemRightIc;
    this.itemText = itemText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WizardLocationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null, as the single-argument overload relies on.
   */
  public static WizardLocationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wizard_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WizardLocationItemBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The labeled block gives one exit for every failed lookup, so the error path after it is
    // written once for all three views.
    missingId: {
      id = R.id.item_left_ic;
      ImageView itemLeftIc = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIc == null) {
        break missingId;
      }

      id = R.id.item_right_ic;
      ImageView itemRightIc = ViewBindings.findChildViewById(rootView, id);
      if (itemRightIc == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new WizardLocationItemBinding((ConstraintLayout) rootView, itemLeftIc, itemRightIc,
          itemText);
    }
    // By this point id still holds the value of the failed lookup, because each check breaks
    // before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
