/*
 * Binds the facet_bottom_sheet layout: back and close icons, a clean text, a results text and the
 * facet RecyclerView. inflate builds the tree and calls bind. bind resolves the five children by
 * id in a fixed order and builds the binding only when all are present, so each public field of an
 * instance is non-null.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class FacetBottomSheetBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout root to be a ConstraintLayout,
   * otherwise ClassCastException is thrown after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFilter;

  @NonNull
  public final TextView cleanFilter;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final RecyclerView facetList;

  @NonNull
  public final TextView resultsFilterText;

  private FacetBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFilter, @NonNull TextView cleanFilter,
      @NonNull ImageView closeFilter, @NonNull RecyclerView facetList,
      @NonNull TextView resultsFilterText) {
    this.rootView = rootView;
    this.backFilter = backFilter;
    this.cleanFilter = cleanFilter;
    this.closeFilter = closeFilter;
    this.facetList = facetList;
    this.resultsFilterText = resultsFilterText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.facet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetBottomSheetBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // The lookups stop at the first absent view. For example, if back_filter is found but
      // clean_filter is not, the close icon, list and results text are never searched.
      id = R.id.back_filter;
      ImageView backFilter = ViewBindings.findChildViewById(rootView, id);
      if (backFilter == null) {
        break missingId;
      }

      id = R.id.clean_filter;
      TextView cleanFilter = ViewBindings.findChildViewById(rootView, id);
      if (cleanFilter == null) {
        break missingId;
      }

      id = R.id.close_filter;
      ImageView closeFilter = ViewBindings.findChildViewById(rootView, id);
      if (closeFilter == null) {
        break missingId;
      }

      id = R.id.facet_list;
      // The generic result is cast here. A view with this id that is not a RecyclerView throws
      // ClassCastException instead of the missing-view error.
      RecyclerView facetList = ViewBindings.findChildViewById(rootView, id);
      if (facetList == null) {
        break missingId;
      }

      id = R.id.results_filter_text;
      TextView resultsFilterText = ViewBindings.findChildViewById(rootView, id);
      if (resultsFilterText == null) {
        break missingId;
      }

      // This cast runs only after every child is found, so a wrong root type surfaces only once
      // all five lookups pass.
      return new FacetBottomSheetBinding((ConstraintLayout) rootView, backFilter, cleanFilter,
          closeFilter, facetList, resultsFilterText);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
