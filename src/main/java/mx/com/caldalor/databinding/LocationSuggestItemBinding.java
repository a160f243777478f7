/*
 * Holds the views of one location suggestion row: two ImageViews and two TextViewOcc text views
 * under a ConstraintLayout root. inflate builds the tree from the layout resource and always ends
 * in bind. bind searches the root's descendants for each ID in a fixed order and constructs the
 * binding only when all four are present. Otherwise it throws a NullPointerException that names
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class LocationSuggestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView suggestBullet;

  @NonNull
  public final ImageView suggestIcn;

  /**
   * The two text fields are typed TextViewOcc, so in bind a view found under these IDs that is a
   * different class fails the assignment with ClassCastException rather than returning null.
   */
  @NonNull
  public final TextViewOcc suggestSubTitle;

  @NonNull
  public final TextViewOcc suggestTitle;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private LocationSuggestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView suggestBullet, @NonNull ImageView suggestIcn,
      @NonNull TextViewOcc suggestSubTitle, @NonNull TextViewOcc suggestTitle) {
    this.rootView = rootView;
    this.suggestBullet = suggestBullet;
    this.suggestIcn = suggestIcn;
    this.suggestSubTitle = suggestSubTitle;
    this.suggestTitle = suggestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater apply the parent's layout parameters to the root even when
   * the view is not attached. Passing attachToParent true requires a non-null parent, because the
   * view is added with addView.
   */
  @NonNull
  public static LocationSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSuggestItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run bullet, icon, subtitle, title, and the first null stops the search, so only that
    // one ID is reported even if later ones are also absent.
    missingId: {
      id = R.id.suggest_bullet;
      ImageView suggestBullet = ViewBindings.findChildViewById(rootView, id);
      if (suggestBullet == null) {
        break missingId;
      }

      id = R.id.suggest_icn;
      ImageView suggestIcn = ViewBindings.findChildViewById(rootView, id);
      if (suggestIcn == null) {
        break missingId;
      }

      id = R.id.suggest_sub_title;
      TextViewOcc suggestSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestSubTitle == null) {
        break missingId;
      }

      id = R.id.suggest_title;
      TextViewOcc suggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTitle == null) {
        break missingId;
      }

      return new LocationSuggestItemBinding((ConstraintLayout) rootView, suggestBullet, suggestIcn,
          suggestSubTitle, suggestTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
