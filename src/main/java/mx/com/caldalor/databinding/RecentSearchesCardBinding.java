/*
 * Binds the recent_searches_card layout: a FrameLayout root holding query, location, salary and
 * filters texts, two separators and a FrameLayout that contains the filters. inflate builds the
 * view tree and hands it to bind, which looks up seven children by id, checking them one at a time
 * in the order below. The first absent child ends the lookup and is reported in a
 * NullPointerException, so later ones are not checked. The root doubles as recentSearchesRoot, so
 * that field and getRoot() return the same view.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class RecentSearchesCardBinding implements ViewBinding {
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
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout recentSearchesRoot;

  @NonNull
  public final TextViewOcc recentSearchesSalary;

  @NonNull
  public final TextViewOcc recentSearchesSeparator1;

  @NonNull
  public final TextViewOcc recentSearchesSeparator2;

  private RecentSearchesCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewOcc recentSearchesFilters,
      @NonNull FrameLayout recentSearchesFiltersContainer,
      @NonNull TextViewOcc recentSearchesLocation, @NonNull TextViewOcc recentSearchesQuery,
      @NonNull FrameLayout recentSearchesRoot, @NonNull TextViewOcc recentSearchesSalary,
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
    return rootView;
  }

  @NonNull
  public static RecentSearchesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: with true, LayoutInflater would return parent and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.recent_searches_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null for a missing id; each null
      // jumps out of the labeled block with id recording which view was missing.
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

      // No lookup and no null check: the root is cast and reused, which throws ClassCastException
      // if it is not a FrameLayout.
      FrameLayout recentSearchesRoot = (FrameLayout) rootView;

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

      return new RecentSearchesCardBinding((FrameLayout) rootView, recentSearchesFilters,
          recentSearchesFiltersContainer, recentSearchesLocation, recentSearchesQuery,
          recentSearchesRoot, recentSearchesSalary, recentSearchesSeparator1,
          recentSearchesSeparator2);
    }
    // Example: if only the query text is absent, id is R.id.recent_searches_query and the message
    // ends with its resource name in the form package:id/recent_searches_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
