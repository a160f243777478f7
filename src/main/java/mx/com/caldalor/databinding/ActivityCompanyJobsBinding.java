/*
 * Binds the activity_company_jobs layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and an included no-results layout. inflate builds the tree and passes the root to
 * bind. bind finds the included view by ID, wraps it in its own LayoutFacetsNoResultsBinding,
 * finds the list, and uses the root itself for the refresh-layout field. A missing ID aborts with
 * a NullPointerException naming it.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivityCompanyJobsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding rather than a view: the included layout's own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutFacetsNoResultsBinding companyJobsNofound;

  @NonNull
  public final RecyclerView jobsByCompanyRecyclerView;

  /**
   * Same object that getRoot returns, since bind casts rootView for both fields.
   */
  @NonNull
  public final SwipeRefreshLayout jobsByCompanySwipeRefreshLayout;

  private ActivityCompanyJobsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding companyJobsNofound,
      @NonNull RecyclerView jobsByCompanyRecyclerView,
      @NonNull SwipeRefreshLayout jobsByCompanySwipeRefreshLayout) {
    this.rootView = rootView;
    this.companyJobsNofound = companyJobsNofound;
    this.jobsByCompanyRecyclerView = jobsByCompanyRecyclerView;
    this.jobsByCompanySwipeRefreshLayout = jobsByCompanySwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyJobsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.company_jobs_nofound;
      // Looked up as plain View because only its presence is checked here; its children are
      // resolved by the nested binding.
      View companyJobsNofound = ViewBindings.findChildViewById(rootView, id);
      if (companyJobsNofound == null) {
        break missingId;
      }
      // Hands the found view to the nested binding's own bind before the list lookup continues.
      LayoutFacetsNoResultsBinding binding_companyJobsNofound = LayoutFacetsNoResultsBinding.bind(companyJobsNofound);

      id = R.id.jobs_by_company_recyclerView;
      RecyclerView jobsByCompanyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobsByCompanyRecyclerView == null) {
        break missingId;
      }

      // Cast instead of searched for; a root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout jobsByCompanySwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityCompanyJobsBinding((SwipeRefreshLayout) rootView,
          binding_companyJobsNofound, jobsByCompanyRecyclerView, jobsByCompanySwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
