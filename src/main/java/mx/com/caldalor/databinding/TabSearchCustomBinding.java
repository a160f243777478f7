/*
 * Provides typed access to a LinearLayout whose one required child is the AppCompatImageView
 * icon1. inflate creates the tree and passes the root to bind. bind looks up icon1 and returns the
 * binding, throwing a NullPointerException with the missing resource name if the id is not found
 * under the root.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TabSearchCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  private TabSearchCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon1) {
    this.rootView = rootView;
    this.icon1 = icon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSearchCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSearchCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_search_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSearchCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      return new TabSearchCustomBinding((LinearLayout) rootView, icon1);
    }
    // Runs only when icon1 was not found; id still holds R.id.icon1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
