/*
 * Binds the distance_search_item layout, a ConstraintLayout root with a check image and a
 * TextViewOcc label. inflate creates the tree and passes the root to bind. bind finds the two
 * children by ID. It throws with the resource name of the first one missing.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class DistanceSearchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView distanceCheck;

  /**
   * Typed as TextViewOcc, so a view with this ID of another class makes bind throw
   * ClassCastException, not NullPointerException.
   */
  @NonNull
  public final TextViewOcc distanceLabel;

  private DistanceSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView distanceCheck, @NonNull TextViewOcc distanceLabel) {
    this.rootView = rootView;
    this.distanceCheck = distanceCheck;
    this.distanceLabel = distanceLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional manual addView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.distance_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceSearchItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the missing one ready for the
    // message.
    int id;
    missingId: {
      id = R.id.distance_check;
      ImageView distanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (distanceCheck == null) {
        break missingId;
      }

      id = R.id.distance_label;
      TextViewOcc distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is always reported
      // before a wrong root type.
      return new DistanceSearchItemBinding((ConstraintLayout) rootView, distanceCheck,
          distanceLabel);
    }
    // Only the first missing ID in lookup order is named; if distance_check is absent,
    // distance_label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
