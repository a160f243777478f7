/*
 * Binds a ConstraintLayout with one required icon. inflate builds the view and passes its root to
 * bind, which finds iconAffinity by id. It then exposes the root both through getRoot() and as
 * tagAffinity; a missing icon ends in a NullPointerException naming its resource.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TagAffinityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconAffinity;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout tagAffinity;

  private TagAffinityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconAffinity, @NonNull ConstraintLayout tagAffinity) {
    this.rootView = rootView;
    this.iconAffinity = iconAffinity;
    this.tagAffinity = tagAffinity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagAffinityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagAffinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root and not parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_affinity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagAffinityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      // Only iconAffinity is searched; tagAffinity needs no lookup because it is the root.
      id = R.id.iconAffinity;
      AppCompatImageView iconAffinity = ViewBindings.findChildViewById(rootView, id);
      if (iconAffinity == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the icon
      // lookup.
      ConstraintLayout tagAffinity = (ConstraintLayout) rootView;

      return new TagAffinityBinding((ConstraintLayout) rootView, iconAffinity, tagAffinity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
