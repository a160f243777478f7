/*
 * Collects the views of the activity_kratos_registration layout into one object, with typed fields
 * for a back icon, a container, a progress bar, a scroll view and a title. The layout is inflated
 * through inflate, or an existing view is passed to bind. Either way bind resolves all five
 * children by id before the private constructor runs, so a returned binding never holds a null
 * field. getRoot gives back the ConstraintLayout the lookups were made against.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import mx.com.caldalor.R;

public final class ActivityKratosRegistrationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView title;

  private ActivityKratosRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.container = container;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKratosRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKratosRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand afterwards means bind always
    // gets the layout's own root. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_kratos_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKratosRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If back_icon and title were both absent, id still holds
      // R.id.back_icon when the break happens, so only that first missing view is named in the
      // exception.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityKratosRegistrationBinding((ConstraintLayout) rootView, backIcon, container,
          progressBar, scroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
