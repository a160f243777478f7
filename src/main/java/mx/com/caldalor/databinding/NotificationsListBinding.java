/*
 * Gives typed access to the notifications_list layout: an AppBarLayout, a NestedScrollView, a
 * SwipeRefreshLayout and a RecyclerView under a ConstraintLayout root. The inflate overloads
 * produce the root and pass it to bind. bind finds the four views by id and calls the private
 * constructor only when all four are present. The binding only hands out these views: refresh
 * listeners, the RecyclerView adapter and scrolling behaviour are left to the caller.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.caldalor.R;

public final class NotificationsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView notifNested;

  @NonNull
  public final SwipeRefreshLayout notifSwipe;

  @NonNull
  public final RecyclerView notificationsRecycler;

  private NotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView notifNested,
      @NonNull SwipeRefreshLayout notifSwipe, @NonNull RecyclerView notificationsRecycler) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.notifNested = notifNested;
    this.notifSwipe = notifSwipe;
    this.notificationsRecycler = notificationsRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets parent for layout params but never attaches. The addView below does that when
    // requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.notif_nested;
      NestedScrollView notifNested = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (notifNested == null) {
        break missingId;
      }

      id = R.id.notif_swipe;
      SwipeRefreshLayout notifSwipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifSwipe == null) {
        break missingId;
      }

      id = R.id.notifications_recycler;
      RecyclerView notificationsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      // Only the root is cast rather than looked up, so rootView must be this layout's
      // ConstraintLayout root or a ClassCastException follows.
      return new NotificationsListBinding((ConstraintLayout) rootView, appBarLayout, notifNested,
          notifSwipe, notificationsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
