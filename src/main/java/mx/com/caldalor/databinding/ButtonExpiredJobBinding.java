/*
 * Binds the button_expired_job layout. The root ConstraintLayout is also exposed as
 * expiredJobBanner, and one icon is found by id. With only one lookup, bind checks it directly
 * instead of using a labeled block.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

@SuppressWarnings("all")
public final class ButtonExpiredJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root view itself, the same object getRoot returns; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout expiredJobBanner;

  @NonNull
  public final AppCompatImageView iconExpired;

  private ButtonExpiredJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expiredJobBanner, @NonNull AppCompatImageView iconExpired) {
    this.rootView = rootView;
    this.expiredJobBanner = expiredJobBanner;
    this.iconExpired = iconExpired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonExpiredJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonExpiredJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_expired_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast below throws ClassCastException before any
   * lookup if it is not.
   */
  @NonNull
  public static ButtonExpiredJobBinding bind(@NonNull View rootView) {
    int id;
    // The cast happens before the lookup, so a wrongly typed root fails even when the icon exists.
    ConstraintLayout expiredJobBanner = (ConstraintLayout) rootView;

    id = R.id.iconExpired;
    AppCompatImageView iconExpired = ViewBindings.findChildViewById(rootView, id);
    // A missing icon is reported at once with its resource name; there is no other view to check.
    if (iconExpired == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the rootView and expiredJobBanner arguments receive the same root.
    return new ButtonExpiredJobBinding((ConstraintLayout) rootView, expiredJobBanner, iconExpired);
  }
}
