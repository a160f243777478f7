/*
 * Binds the search_results_filters layout: a TabLayout, a RecyclerView, two NumberPickers, three
 * TextViewOcc labels, a NestedScrollView, two LinearLayouts, a nested ConstraintLayout, three
 * TextViews, a Button and an ImageView. Either inflate overload inflates it and calls bind. Bind
 * finds all sixteen children in the fixed order below and only then calls the private constructor;
 * the first failed lookup aborts with a NullPointerException. The binding keeps no state of its
 * own beyond these references into one view tree.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class SearchResultsFiltersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lMax, lMin and lTo are TextViewOcc from the component package; a plain TextView under these
   * ids fails the cast in bind.
   */
  @NonNull
  public final TextViewOcc lMax;

  @NonNull
  public final TextViewOcc lMin;

  @NonNull
  public final TextViewOcc lTo;

  /**
   * The binding does not set the range or values of either NumberPicker; the caller configures
   * both pickers through these references.
   */
  @NonNull
  public final NumberPicker npMaxSalaryPicker;

  @NonNull
  public final NumberPicker npMinSalaryPicker;

  /**
   * The field keeps the spelling of its id, results_aply_filters.
   */
  @NonNull
  public final Button resultsAplyFilters;

  @NonNull
  public final LinearLayout resultsBackground;

  @NonNull
  public final ImageView resultsCloseFilters;

  /**
   * The TabLayout import needs the Material Components library on the classpath.
   */
  @NonNull
  public final TabLayout resultsFiltersTab;

  @NonNull
  public final TextView resultsFiltersText;

  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final LinearLayout resultsSalary;

  /**
   * findChildViewById still reaches views inside this NestedScrollView, because the search runs
   * through every descendant, not just direct children.
   */
  @NonNull
  public final NestedScrollView resultsScroll;

  /**
   * A nested container whose own children are found from rootView directly, so the binding never
   * walks it separately.
   */
  @NonNull
  public final ConstraintLayout resultsTitleContainer;

  @NonNull
  public final TextView salaryIndicator;

  @NonNull
  public final TextView searchCleanFilters;

  /**
   * Sixteen views plus the root, passed in the order bind resolves them. Several share a type
   * (three TextViewOcc, two NumberPickers, three TextViews, two LinearLayouts), so swapped
   * arguments would still compile.
   */
  private SearchResultsFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewOcc lMax, @NonNull TextViewOcc lMin, @NonNull TextViewOcc lTo,
      @NonNull NumberPicker npMaxSalaryPicker, @NonNull NumberPicker npMinSalaryPicker,
      @NonNull Button resultsAplyFilters, @NonNull LinearLayout resultsBackground,
      @NonNull ImageView resultsCloseFilters, @NonNull TabLayout resultsFiltersTab,
      @NonNull TextView resultsFiltersText, @NonNull RecyclerView resultsRv,
      @NonNull LinearLayout resultsSalary, @NonNull NestedScrollView resultsScroll,
      @NonNull ConstraintLayout resultsTitleContainer, @NonNull TextView salaryIndicator,
      @NonNull TextView searchCleanFilters) {
    this.rootView = rootView;
    this.lMax = lMax;
    this.lMin = lMin;
    this.lTo = lTo;
    this.npMaxSalaryPicker = npMaxSalaryPicker;
    this.npMinSalaryPicker = npMinSalaryPicker;
    this.resultsAplyFilters = resultsAplyFilters;
    this.resultsBackground = resultsBackground;
    this.resultsCloseFilters = resultsCloseFilters;
    this.resultsFiltersTab = resultsFiltersTab;
    this.resultsFiltersText = resultsFiltersText;
    this.resultsRv = resultsRv;
    this.resultsSalary = resultsSalary;
    this.resultsScroll = resultsScroll;
    this.resultsTitleContainer = resultsTitleContainer;
    this.salaryIndicator = salaryIndicator;
    this.searchCleanFilters = searchCleanFilters;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's XML attributes; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView below. That call requires a non-null parent when
    // attachToParent is true, and it runs before bind, so a bind failure still leaves the view in
    // parent.
    View root = inflater.inflate(mx.com.caldalor.R.layout.search_results_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups start with lMax and run in field order through searchCleanFilters. With both
      // np_min_salary_picker and results_rv missing, the picker is the one reported.
      id = R.id.lMax;
      TextViewOcc lMax = (TextViewOcc) ViewBindings.findChildViewById(rootView, id);
      if (lMax == null) {
        break missingId;
      }

      id = R.id.lMin;
      TextViewOcc lMin = (TextViewOcc) ViewBindings.findChildViewById(rootView, id);
      if (lMin == null) {
        break missingId;
      }

      id = R.id.lTo;
      TextViewOcc lTo = (TextViewOcc) ViewBindings.findChildViewById(rootView, id);
      if (lTo == null) {
        break missingId;
      }

      id = R.id.np_max_salary_picker;
      // Both pickers are cast to android.widget.NumberPicker, so a subclass is accepted, but any
      // other widget under these ids throws ClassCastException.
      NumberPicker npMaxSalaryPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npMaxSalaryPicker == null) {
        break missingId;
      }

      id = R.id.np_min_salary_picker;
      NumberPicker npMinSalaryPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npMinSalaryPicker == null) {
        break missingId;
      }

      id = R.id.results_aply_filters;
      Button resultsAplyFilters = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resultsAplyFilters == null) {
        break missingId;
      }

      id = R.id.results_background;
      LinearLayout resultsBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultsBackground == null) {
        break missingId;
      }

      id = R.id.results_close_filters;
      ImageView resultsCloseFilters = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultsCloseFilters == null) {
        break missingId;
      }

      id = R.id.results_filters_tab;
      TabLayout resultsFiltersTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultsFiltersTab == null) {
        break missingId;
      }

      id = R.id.results_filters_text;
      TextView resultsFiltersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultsFiltersText == null) {
        break missingId;
      }

      id = R.id.results_rv;
      RecyclerView resultsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      id = R.id.results_salary;
      LinearLayout resultsSalary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultsSalary == null) {
        break missingId;
      }

      id = R.id.results_scroll;
      NestedScrollView resultsScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (resultsScroll == null) {
        break missingId;
      }

      id = R.id.results_title_container;
      ConstraintLayout resultsTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultsTitleContainer == null) {
        break missingId;
      }

      id = R.id.salary_indicator;
      TextView salaryIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salaryIndicator == null) {
        break missingId;
      }

      id = R.id.search_clean_filters;
      TextView searchCleanFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchCleanFilters == null) {
        break missingId;
      }

      return new SearchResultsFiltersBinding((ConstraintLayout) rootView, lMax, lMin, lTo,
          npMaxSalaryPicker, npMinSalaryPicker, resultsAplyFilters, resultsBackground,
          resultsCloseFilters, resultsFiltersTab, resultsFiltersText, resultsRv, resultsSalary,
          resultsScroll, resultsTitleContainer, salaryIndicator, searchCleanFilters);
    }
    // For example, if results_rv is absent the message reads "Missing required view with ID:
    // mx.com.caldalor:id/results_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
