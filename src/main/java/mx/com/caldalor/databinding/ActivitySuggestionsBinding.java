/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RecyclerView and an included
 * no-results layout. bind finds the two children and wraps the included view in its own
 * LayoutFacetsNoResultsBinding. It reuses the root as the swipe field, or throws with the first
 * missing ID. The inflate methods feed a freshly inflated layout into bind.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ActivitySuggestionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutFacetsNoResultsBinding suggestionsNofound;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  /**
   * Always the same object as rootView, since bind assigns it from the root by cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeSuggestions;

  private ActivitySuggestionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutFacetsNoResultsBinding suggestionsNofound,
      @NonNull RecyclerView suggestionsRecycler, @NonNull SwipeRefreshLayout swipeSuggestions) {
    this.rootView = rootView;
    this.suggestionsNofound = suggestionsNofound;
    this.suggestionsRecycler = suggestionsRecycler;
    this.swipeSuggestions = swipeSuggestions;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind receives the layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.suggestionsNofound;
      View suggestionsNofound = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsNofound == null) {
        break missingId;
      }
      // The included layout is exposed as a nested binding, so its own views are reached through
      // suggestionsNofound rather than through fields on this class.
      LayoutFacetsNoResultsBinding binding_suggestionsNofound = LayoutFacetsNoResultsBinding.bind(suggestionsNofound);

      id = R.id.suggestionsRecycler;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      // The swipe view is the root itself, so it is taken by cast rather than looked up. rootView
      // must be a SwipeRefreshLayout, or this cast throws ClassCastException.
      SwipeRefreshLayout swipeSuggestions = (SwipeRefreshLayout) rootView;

      return new ActivitySuggestionsBinding((SwipeRefreshLayout) rootView, binding_suggestionsNofound,
          suggestionsRecycler, swipeSuggestions);
    }
    // Names whichever of the two lookups failed, since id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
