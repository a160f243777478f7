/*
 * Binds R.layout.activity_resume_visits, whose root is a SwipeRefreshLayout containing an included
 * layout and a RecyclerView. bind turns the included view into its own
 * LayoutFacetsNoResultsBinding and finds the RecyclerView. The root is exposed twice, through
 * getRoot and as resumeVisitsSwipe, both referring to one instance.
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

public final class ActivityResumeVisitsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutFacetsNoResultsBinding resumeVisitsNofound;

  @NonNull
  public final RecyclerView resumeVisitsRecycler;

  /**
   * Same object as rootView; bind sets it from the root itself rather than finding it by id.
   */
  @NonNull
  public final SwipeRefreshLayout resumeVisitsSwipe;

  private ActivityResumeVisitsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding resumeVisitsNofound,
      @NonNull RecyclerView resumeVisitsRecycler, @NonNull SwipeRefreshLayout resumeVisitsSwipe) {
    this.rootView = rootView;
    this.resumeVisitsNofound = resumeVisitsNofound;
    this.resumeVisitsRecycler = resumeVisitsRecycler;
    this.resumeVisitsSwipe = resumeVisitsSwipe;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resume_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeVisitsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.resumeVisits_nofound;
      View resumeVisitsNofound = ViewBindings.findChildViewById(rootView, id);
      if (resumeVisitsNofound == null) {
        break missingId;
      }
      // This nested bind runs before the RecyclerView lookup, so anything it throws surfaces
      // before a missing recycler would be reported.
      LayoutFacetsNoResultsBinding binding_resumeVisitsNofound = LayoutFacetsNoResultsBinding.bind(resumeVisitsNofound);

      id = R.id.resumeVisits_recycler;
      RecyclerView resumeVisitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resumeVisitsRecycler == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeRefreshLayout resumeVisitsSwipe = (SwipeRefreshLayout) rootView;

      // If rootView were not a SwipeRefreshLayout, the cast just above would already have thrown;
      // here both arguments refer to the same instance.
      return new ActivityResumeVisitsBinding((SwipeRefreshLayout) rootView,
          binding_resumeVisitsNofound, resumeVisitsRecycler, resumeVisitsSwipe);
    }
    // Reached only through a break, and reports the resource name of whichever id was last stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
