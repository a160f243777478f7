/*
 * Binds the act_saved_search layout, whose SwipeRefreshLayout root contains a RecyclerView and an
 * included no-results block. The included block is exposed as its own LayoutFacetsNoResultsBinding
 * rather than as a plain View. That binding is built by handing the found child to that class's
 * bind, so callers reach its inner views through saveSearchNofound.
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

public final class ActSavedSearchBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutFacetsNoResultsBinding saveSearchNofound;

  @NonNull
  public final RecyclerView savedSearchRecycler;

  /**
   * Same object as rootView: the swipe root is also exposed under this name.
   */
  @NonNull
  public final SwipeRefreshLayout savedSearchSwipe;

  @NonNull
  public static ActSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows parent for layout params, and the
    // explicit addView below keeps the returned view the swipe root. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActSavedSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding saveSearchNofound,
      @NonNull RecyclerView savedSearchRecycler, @NonNull SwipeRefreshLayout savedSearchSwipe) {
    this.rootView = rootView;
    this.saveSearchNofound = saveSearchNofound;
    this.savedSearchRecycler = savedSearchRecycler;
    this.savedSearchSwipe = savedSearchSwipe;
  }

  @NonNull
  public static ActSavedSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.save_search_nofound;
      View saveSearchNofound = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchNofound == null) {
        break missingId;
      }
      // The include is bound before the recycler lookup, so any exception it throws leaves this
      // method before the saved_search_recycler check runs.
      LayoutFacetsNoResultsBinding binding_saveSearchNofound = LayoutFacetsNoResultsBinding.bind(saveSearchNofound);

      id = R.id.saved_search_recycler;
      RecyclerView savedSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRecycler == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. A root of another type fails here with
      // ClassCastException.
      SwipeRefreshLayout savedSearchSwipe = (SwipeRefreshLayout) rootView;

      return new ActSavedSearchBinding((SwipeRefreshLayout) rootView, binding_saveSearchNofound,
          savedSearchRecycler, savedSearchSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
