/*
 * Collects the views of the activity_my_applications layout into one object: a nested binding for
 * an included no-results layout and a RecyclerView, under a SwipeRefreshLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves the included layout and the recycler
 * by id. It then reuses the root itself as the swipe field, so only two lookups can fail.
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

public final class ActivityMyApplicationsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutFacetsNoResultsBinding myApplicationsNofound;

  @NonNull
  public final RecyclerView myApplicationsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeMyApplications;

  private ActivityMyApplicationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding myApplicationsNofound,
      @NonNull RecyclerView myApplicationsRecycler,
      @NonNull SwipeRefreshLayout swipeMyApplications) {
    this.rootView = rootView;
    this.myApplicationsNofound = myApplicationsNofound;
    this.myApplicationsRecycler = myApplicationsRecycler;
    this.swipeMyApplications = swipeMyApplications;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyApplicationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_applications_nofound;
      // The included layout is found as a plain View and passed to
      // LayoutFacetsNoResultsBinding.bind. That call runs before the recycler lookup, so it
      // happens even if the recycler later turns out to be missing.
      View myApplicationsNofound = ViewBindings.findChildViewById(rootView, id);
      if (myApplicationsNofound == null) {
        break missingId;
      }
      LayoutFacetsNoResultsBinding binding_myApplicationsNofound = LayoutFacetsNoResultsBinding.bind(myApplicationsNofound);

      id = R.id.my_applications_recycler;
      RecyclerView myApplicationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myApplicationsRecycler == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so swipeMyApplications and getRoot return the same
      // object. No lookup is needed and this view cannot be missing.
      SwipeRefreshLayout swipeMyApplications = (SwipeRefreshLayout) rootView;

      return new ActivityMyApplicationsBinding((SwipeRefreshLayout) rootView,
          binding_myApplicationsNofound, myApplicationsRecycler, swipeMyApplications);
    }
    // The id here is either my_applications_nofound or my_applications_recycler, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
