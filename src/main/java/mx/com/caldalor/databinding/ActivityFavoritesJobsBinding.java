/*
 * Gives typed access to the activity_favorites_jobs layout: a SwipeRefreshLayout root holding a
 * RecyclerView and an included layout, which is wrapped in its own LayoutFacetsNoResultsBinding.
 * inflate builds the tree and bind checks the two children by ID, throwing with the missing ID's
 * name, in the same shape as the other binding classes here.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mx.com.caldalor.R;

public final class ActivityFavoritesJobsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This holds the nested binding rather than the raw view; it is built by
   * LayoutFacetsNoResultsBinding.bind from the view found under R.id.favoritesJobsNofound.
   */
  @NonNull
  public final LayoutFacetsNoResultsBinding favoritesJobsNofound;

  @NonNull
  public final RecyclerView favoritesJobsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeFavoritesJobs;

  private ActivityFavoritesJobsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding favoritesJobsNofound,
      @NonNull RecyclerView favoritesJobsRecyclerView,
      @NonNull SwipeRefreshLayout swipeFavoritesJobs) {
    this.rootView = rootView;
    this.favoritesJobsNofound = favoritesJobsNofound;
    this.favoritesJobsRecyclerView = favoritesJobsRecyclerView;
    this.swipeFavoritesJobs = swipeFavoritesJobs;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesJobsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.favoritesJobsNofound;
      View favoritesJobsNofound = ViewBindings.findChildViewById(rootView, id);
      if (favoritesJobsNofound == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the RecyclerView is searched for, so
      // whatever it requires of the included layout is checked first.
      LayoutFacetsNoResultsBinding binding_favoritesJobsNofound = LayoutFacetsNoResultsBinding.bind(favoritesJobsNofound);

      id = R.id.favoritesJobsRecyclerView;
      RecyclerView favoritesJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesJobsRecyclerView == null) {
        break missingId;
      }

      // This is the root itself, taken by cast rather than by lookup, because findChildViewById
      // never matches the root; swipeFavoritesJobs and getRoot therefore return the same object.
      SwipeRefreshLayout swipeFavoritesJobs = (SwipeRefreshLayout) rootView;

      return new ActivityFavoritesJobsBinding((SwipeRefreshLayout) rootView,
          binding_favoritesJobsNofound, favoritesJobsRecyclerView, swipeFavoritesJobs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
