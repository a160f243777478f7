/*
 * Binds the holder_expertise layout: a LinearLayout root, an inner LinearLayout, an
 * AppCompatImageView and a TextViewOcc. Callers inflate it or bind an existing view. bind looks up
 * the three child ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it fills the final fields through the private constructor.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

/**
 * Instances exist only after bind found all three child views, so no field is null.
 */
public final class HolderExpertiseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expertiseContent;

  @NonNull
  public final AppCompatImageView icExpertiseDelete;

  @NonNull
  public final TextViewOcc tvExpertiseDescription;

  private HolderExpertiseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expertiseContent, @NonNull AppCompatImageView icExpertiseDelete,
      @NonNull TextViewOcc tvExpertiseDescription) {
    this.rootView = rootView;
    this.expertiseContent = expertiseContent;
    this.icExpertiseDelete = icExpertiseDelete;
    this.tvExpertiseDescription = tvExpertiseDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root by always passing false; attaching afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderExpertiseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception after it, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.expertise_content;
      LinearLayout expertiseContent = ViewBindings.findChildViewById(rootView, id);
      if (expertiseContent == null) {
        break missingId;
      }

      id = R.id.ic_expertise_delete;
      AppCompatImageView icExpertiseDelete = ViewBindings.findChildViewById(rootView, id);
      if (icExpertiseDelete == null) {
        break missingId;
      }

      id = R.id.tv_expertise_description;
      TextViewOcc tvExpertiseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertiseDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HolderExpertiseBinding((LinearLayout) rootView, expertiseContent, icExpertiseDelete,
          tvExpertiseDescription);
    }
    // Converts the missing id into its resource name so the exception message identifies the view
    // by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
