/*
 * Wraps one inflated location filter row and keeps direct references to its four child views, so
 * callers do not repeat view lookups. Both inflate methods turn the layout resource into a view
 * tree and pass its root to bind. bind finds each required child by ID and then either builds the
 * binding through the private constructor or throws, naming the first ID it could not find. An
 * instance exists only after every child has been found, so its public fields are never null.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class LocationFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lcoationTitle;

  @NonNull
  public final ImageView locationCheck;

  @NonNull
  public final ImageView locationIcn;

  @NonNull
  public final TextView locationSub;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on every field.
   */
  private LocationFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lcoationTitle, @NonNull ImageView locationCheck,
      @NonNull ImageView locationIcn, @NonNull TextView locationSub) {
    this.rootView = rootView;
    this.lcoationTitle = lcoationTitle;
    this.locationCheck = locationCheck;
    this.locationIcn = locationIcn;
    this.locationSub = locationSub;
  }

  /**
   * Returns the top ConstraintLayout of the inflated layout, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters. The view is then added by hand when asked, so passing true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static LocationFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.lcoation_title;
      TextView lcoationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lcoationTitle == null) {
        break missingId;
      }

      id = R.id.location_check;
      ImageView locationCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationCheck == null) {
        break missingId;
      }

      id = R.id.location_icn;
      ImageView locationIcn = ViewBindings.findChildViewById(rootView, id);
      if (locationIcn == null) {
        break missingId;
      }

      id = R.id.location_sub;
      TextView locationSub = ViewBindings.findChildViewById(rootView, id);
      if (locationSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LocationFilterItemBinding((ConstraintLayout) rootView, lcoationTitle, locationCheck,
          locationIcn, locationSub);
    }
    // If lcoation_title is found but location_check is not, id still holds location_check, so its
    // full resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
