/*
 * Binds the custom_button_rounder_viewmore layout: a ConstraintLayout root holding an image and a
 * button. inflate creates the tree and passes its root to bind. bind casts the root, then looks up
 * the two children by ID. It throws NullPointerException naming the first ID it does not find.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class CustomButtonRounderViewmoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout footerCardRoot;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final Button viewMoreButton;

  private CustomButtonRounderViewmoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerCardRoot, @NonNull ImageView imageViewMore,
      @NonNull Button viewMoreButton) {
    this.rootView = rootView;
    this.footerCardRoot = footerCardRoot;
    this.imageViewMore = imageViewMore;
    this.viewMoreButton = viewMoreButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonRounderViewmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonRounderViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_button_rounder_viewmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonRounderViewmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child could be reported.
      ConstraintLayout footerCardRoot = (ConstraintLayout) rootView;

      // Each lookup records its ID first, so the error path after the block can name the view that
      // was absent.
      id = R.id.image_view_more;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.view_more_button;
      Button viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      return new CustomButtonRounderViewmoreBinding((ConstraintLayout) rootView, footerCardRoot,
          imageViewMore, viewMoreButton);
    }
    // Reached only through a break, so id holds the last ID tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
