/*
 * Binds a ConstraintLayout holding one required AppCompatImageView, appCompatImageView2. inflate
 * creates the view tree and hands its root to bind, which searches for the image by id. It then
 * returns a binding exposing the root both via getRoot() and as tagLess20Apply, or throws a
 * NullPointerException naming the id if the image is absent.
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

public final class TagLess20applyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout tagLess20Apply;

  private TagLess20applyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout tagLess20Apply) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.tagLess20Apply = tagLess20Apply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLess20applyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached and its root layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLess20applyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is this layout's root; attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_less20apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLess20applyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // No lookup for this field: it is the root itself, cast after the image search succeeds.
      ConstraintLayout tagLess20Apply = (ConstraintLayout) rootView;

      return new TagLess20applyBinding((ConstraintLayout) rootView, appCompatImageView2,
          tagLess20Apply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
