/*
 * Binds the recent_searches_item layout, which has the same text views and filters container as
 * the card layout but finds recentSearchesRoot as a ConstraintLayout child rather than reusing the
 * FrameLayout root. inflate produces the tree and bind resolves eight children by id in
 * declaration order; the first one missing ends the search and is named in a NullPointerException,
 * so one call reports at most one missing id. On success every field holds a non-null view taken
 * from the same tree.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class RecentSearchesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewOcc recentSearchesFilters;

  @NonNull
  public final FrameLayout recentSearchesFiltersContainer;

  @NonNull
  public final TextViewOcc recentSearchesLocation;

  @NonNull
  public final TextViewOcc recentSearchesQuery;

  /**
   * A descendant located by id and distinct from rootView, unlike the matching field in the card
   * binding, which reuses its FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout recentSearchesRoot;

  @NonNull
  public final TextViewOcc recentSearchesSalary;

  @NonNull
  public final TextViewOcc recentSearchesSeparator1;

  @NonNull
  public final TextViewOcc recentSearchesSeparator2;

  private RecentSearchesItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewOcc recentSearchesFilters,
      @NonNull FrameLayout recentSearchesFiltersContainer,
      @NonNull TextViewOcc recentSearchesLocation, @NonNull TextViewOcc recentSearchesQuery,
      @NonNull ConstraintLayout recentSearchesRoot, @NonNull TextViewOcc recentSearchesSalary,
      @NonNull TextViewOcc recentSearchesSeparator1,
      @NonNull TextViewOcc recentSearchesSeparator2) {
    this.rootView = rootView;
    this.recentSearchesFilters = recentSearchesFilters;
    this.recentSearchesFiltersContainer = recentSearchesFiltersContainer;
    this.recentSearchesLocation = recentSearchesLocation;
    this.recentSearchesQuery = recentSearchesQuery;
    this.recentSearchesRoot = recentSearchesRoot;
    this.recentSearchesSalary = recentSearchesSalary;
    this.recentSearchesSeparator1 = recentSearchesSeparator1;
    this.recentSearchesSeparator2 = recentSearchesSeparator2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, not recentSearchesRoot; code that needs the inner container
    // must use the field.
    return rootView;
  }

  @NonNull
  public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value so bind receives the layout's own tree;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.recent_searches_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesItemBinding bind(@NonNull View rootView) {
    // Assigned only on the failure paths; definite assignment holds because every break sets it
    // first.
    int id;
    missingId: {
      TextViewOcc recentSearchesFilters = ViewBindings.findChildViewById(rootView, R.id.recent_searches_filters);
      if (recentSearchesFilters == null) {
        id = R.id.recent_searches_filters;
        break missingId;
      }

      FrameLayout recentSearchesFiltersContainer = ViewBindings.findChildViewById(rootView, R.id.recent_searches_filters_container);
      if (recentSearchesFiltersContainer == null) {
        id = R.id.recent_searches_filters_container;
        break missingId;
      }

      TextViewOcc recentSearchesLocation = ViewBindings.findChildViewById(rootView, R.id.recent_searches_location);
      if (recentSearchesLocation == null) {
        id = R.id.recent_searches_location;
        break missingId;
      }

      TextViewOcc recentSearchesQuery = ViewBindings.findChildViewById(rootView, R.id.recent_searches_query);
      if (recentSearchesQuery == null) {
        id = R.id.recent_searches_query;
        break missingId;
      }

      // Unlike the card layout, the root container is looked up, so a layout without this id fails
      // here even though rootView exists.
      ConstraintLayout recentSearchesRoot = ViewBindings.findChildViewById(rootView, R.id.recent_searches_root);
      if (recentSearchesRoot == null) {
        id = R.id.recent_searches_root;
        break missingId;
      }

      TextViewOcc recentSearchesSalary = ViewBindings.findChildViewById(rootView, R.id.recent_searches_salary);
      if (recentSearchesSalary == null) {
        id = R.id.recent_searches_salary;
        break missingId;
      }

      TextViewOcc recentSearchesSeparator1 = ViewBindings.findChildViewById(rootView, R.id.recent_searches_separator1);
      if (recentSearchesSeparator1 == null) {
        id = R.id.recent_searches_separator1;
        break missingId;
      }

      TextViewOcc recentSearchesSeparator2 = ViewBindings.findChildViewById(rootView, R.id.recent_searches_separator2);
      if (recentSearchesSeparator2 == null) {
        id = R.id.recent_searches_separator2;
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type fails with
      // ClassCastException after all lookups succeed.
      return new RecentSearchesItemBinding((FrameLayout) rootView, recentSearchesFilters,
          recentSearchesFiltersContainer, recentSearchesLocation, recentSearchesQuery,
          recentSearchesRoot, recentSearchesSalary, recentSearchesSeparator1,
          recentSearchesSeparator2);
    }
    // Runs only after a break; the exception carries the resource name of the first id not found,
    // for example the salary id when that text view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
