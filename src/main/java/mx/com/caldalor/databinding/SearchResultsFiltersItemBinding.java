/*
 * Binds the search_results_filters_item layout, a row with two ImageViews and a TextView. inflate
 * creates the row, optionally attaching it, and bind resolves the three children in order before
 * building the binding. A missing child stops bind with a NullPointerException.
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

import mx.com.caldalor.R;

public final class SearchResultsFiltersItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemLeftIc;

  @NonNull
  public final ImageView itemRightIc;

  @NonNull
  public final TextView itemText;

  private SearchResultsFiltersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemLeftIc, @NonNull ImageView itemRightIc, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemLeftIc = itemLeftIc;
    this.itemRightIc = itemRightIc;
    this.itemText = itemText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Used without a parent, the row's XML layout_ attributes are dropped. The three-argument form
    // with the list as parent and attachToParent false keeps them while leaving attachment to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mx.com.caldalor.R.layout.search_results_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFiltersItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order is item_left_ic, item_right_ic, item_text. Each cast happens before its null
      // check, so a wrong widget class throws ClassCastException instead.
      id = R.id.item_left_ic;
      ImageView itemLeftIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIc == null) {
        break missingId;
      }

      id = R.id.item_right_ic;
      ImageView itemRightIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRightIc == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new SearchResultsFiltersItemBinding((ConstraintLayout) rootView, itemLeftIc,
          itemRightIc, itemText);
    }
    // id here belongs to the failed lookup: for example, item_text gives "Missing required view
    // with ID: mx.com.caldalor:id/item_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
