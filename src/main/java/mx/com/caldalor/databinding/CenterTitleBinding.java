/*
 * Binds the center_title layout, a LinearLayout holding one TextView found by the ab_title id.
 * inflate creates the tree and calls bind. bind returns a binding only when that view exists, and
 * otherwise throws naming the id.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

@SuppressWarnings("all")
public final class CenterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * abTitle is the only child reference; it is non-null whenever a binding exists.
   */
  @NonNull
  public final TextView abTitle;

  private CenterTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView abTitle) {
    this.rootView = rootView;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from it, and false keeps the returned view as the
    // root; attaching is done separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return.
   */
  @NonNull
  public static CenterTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // The TextView was found and the root is cast to LinearLayout; a root of another type throws
      // ClassCastException here.
      return new CenterTitleBinding((LinearLayout) rootView, abTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
