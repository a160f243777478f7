/*
 * Wraps the act_post_apply_message_detail layout so callers get its CoordinatorLayout root and its
 * RecyclerView as typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up the list and casts the root, then either returns a new holder or throws an
 * exception naming the missing id.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ActPostApplyMessageDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView postApplyMessageDetailList;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final CoordinatorLayout postApplyMessageDetailRoot;

  @NonNull
  public static ActPostApplyMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPostApplyMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params while the
    // returned view stays the layout root. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_post_apply_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActPostApplyMessageDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView postApplyMessageDetailList,
      @NonNull CoordinatorLayout postApplyMessageDetailRoot) {
    this.rootView = rootView;
    this.postApplyMessageDetailList = postApplyMessageDetailList;
    this.postApplyMessageDetailRoot = postApplyMessageDetailRoot;
  }

  @NonNull
  public static ActPostApplyMessageDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.postApplyMessageDetailList;
      RecyclerView postApplyMessageDetailList = ViewBindings.findChildViewById(rootView, id);
      if (postApplyMessageDetailList == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout. A root of any other class fails here with
      // ClassCastException rather than with the missing-view exception.
      CoordinatorLayout postApplyMessageDetailRoot = (CoordinatorLayout) rootView;

      return new ActPostApplyMessageDetailBinding((CoordinatorLayout) rootView,
          postApplyMessageDetailList, postApplyMessageDetailRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
