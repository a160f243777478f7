/*
 * Binds the activity_expertise_areas layout, rooted in a LinearLayout, to two TextViewOcc children
 * and two SpinnerOcc children. Either inflate method inflates the layout and hands the root to
 * bind. bind requires all four IDs to be present before it calls the private constructor, so a
 * returned binding never holds a null view.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityExpertiseAreasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewOcc lblExpertiseArea;

  @NonNull
  public final TextViewOcc lblExpertiseSubarea;

  @NonNull
  public final SpinnerOcc spExpertiseCategory;

  @NonNull
  public final SpinnerOcc spExpertiseSubCategory;

  /**
   * Each pair of parameters shares a type, so the two TextViewOcc or the two SpinnerOcc arguments
   * could be swapped without a compile error. Keep the order matching the call in bind.
   */
  private ActivityExpertiseAreasBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewOcc lblExpertiseArea, @NonNull TextViewOcc lblExpertiseSubarea,
      @NonNull SpinnerOcc spExpertiseCategory, @NonNull SpinnerOcc spExpertiseSubCategory) {
    this.rootView = rootView;
    this.lblExpertiseArea = lblExpertiseArea;
    this.lblExpertiseSubarea = lblExpertiseSubarea;
    this.spExpertiseCategory = spExpertiseCategory;
    this.spExpertiseSubCategory = spExpertiseSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertiseAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertiseAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_expertise_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertiseAreasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.lblExpertiseArea;
      TextViewOcc lblExpertiseArea = ViewBindings.findChildViewById(rootView, id);
      if (lblExpertiseArea == null) {
        break missingId;
      }

      id = R.id.lblExpertiseSubarea;
      TextViewOcc lblExpertiseSubarea = ViewBindings.findChildViewById(rootView, id);
      if (lblExpertiseSubarea == null) {
        break missingId;
      }

      id = R.id.spExpertiseCategory;
      // If both spinners are missing, the block is left here and the message names
      // spExpertiseCategory, not the subcategory.
      SpinnerOcc spExpertiseCategory = ViewBindings.findChildViewById(rootView, id);
      if (spExpertiseCategory == null) {
        break missingId;
      }

      id = R.id.spExpertiseSubCategory;
      SpinnerOcc spExpertiseSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spExpertiseSubCategory == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or else this throws ClassCastException.
      return new ActivityExpertiseAreasBinding((LinearLayout) rootView, lblExpertiseArea,
          lblExpertiseSubarea, spExpertiseCategory, spExpertiseSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
