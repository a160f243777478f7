/*
 * Gives the search results screen typed, final references to its views so callers use fields
 * instead of id lookups. Both inflate overloads create the activity_search_results layout and pass
 * its root to bind. bind finds each required child by id and wraps the three included sub-layouts
 * (filters dialog, keyword and location bar, no-results view) in their own binding classes. It
 * then passes everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming its id, so a returned instance has every field set.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivitySearchResultsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and returned by getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView facetsFragment;

  /**
   * Holds the binding for the included layout rather than the view itself; its host view is found
   * under filters_dialog.
   */
  @NonNull
  public final SearchResultsFiltersBinding filtersDialog;

  @NonNull
  public final SearchResultsCustomBarBinding keywordLocationBar;

  @NonNull
  public final TextView labelKeyword;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final LayoutFacetsNoResultsSearchBinding searchResultsNofound;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  /**
   * Typed only as View, so code needing a more specific widget has to cast it.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView totalResults;

  private ActivitySearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ComposeView composeView,
      @NonNull FragmentContainerView facetsFragment,
      @NonNull SearchResultsFiltersBinding filtersDialog,
      @NonNull SearchResultsCustomBarBinding keywordLocationBar, @NonNull TextView labelKeyword,
      @NonNull TextView labelLocation, @NonNull TextView orderButton, @NonNull ImageView orderIcon,
      @NonNull TextView orderLabel, @NonNull LayoutFacetsNoResultsSearchBinding searchResultsNofound,
      @NonNull RecyclerView searchResultsRecycler, @NonNull View topBar,
      @NonNull TextView totalResults) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.composeView = composeView;
    this.facetsFragment = facetsFragment;
    this.filtersDialog = filtersDialog;
    this.keywordLocationBar = keywordLocationBar;
    this.labelKeyword = labelKeyword;
    this.labelLocation = labelLocation;
    this.orderButton = orderButton;
    this.orderIcon = orderIcon;
    this.orderLabel = orderLabel;
    this.searchResultsNofound = searchResultsNofound;
    this.searchResultsRecycler = searchResultsRecycler;
    this.topBar = topBar;
    this.totalResults = totalResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params. Attachment
   * is left to addView, which runs only when attachToParent is true and then requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids one at a time in a fixed order and stops at the first missing one, so only that
   * view is named even if later ones are missing too. The final cast requires the root to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when nothing has the id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.facetsFragment;
      FragmentContainerView facetsFragment = ViewBindings.findChildViewById(rootView, id);
      if (facetsFragment == null) {
        break missingId;
      }

      id = R.id.filters_dialog;
      View filtersDialog = ViewBindings.findChildViewById(rootView, id);
      if (filtersDialog == null) {
        break missingId;
      }
      // The included view's own bind runs as soon as it is found, before the later ids here are
      // checked.
      SearchResultsFiltersBinding binding_filtersDialog = SearchResultsFiltersBinding.bind(filtersDialog);

      id = R.id.keywordLocationBar;
      View keywordLocationBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordLocationBar == null) {
        break missingId;
      }
      SearchResultsCustomBarBinding binding_keywordLocationBar = SearchResultsCustomBarBinding.bind(keywordLocationBar);

      id = R.id.labelKeyword;
      TextView labelKeyword = ViewBindings.findChildViewById(rootView, id);
      if (labelKeyword == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.orderButton;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.search_results_nofound;
      View searchResultsNofound = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsNofound == null) {
        break missingId;
      }
      LayoutFacetsNoResultsSearchBinding binding_searchResultsNofound = LayoutFacetsNoResultsSearchBinding.bind(searchResultsNofound);

      id = R.id.searchResultsRecycler;
      RecyclerView searchResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalResults;
      TextView totalResults = ViewBindings.findChildViewById(rootView, id);
      if (totalResults == null) {
        break missingId;
      }

      // Reached only when no break fired, so every local passed here is non-null.
      return new ActivitySearchResultsBinding((ConstraintLayout) rootView, backButton, composeView,
          facetsFragment, binding_filtersDialog, binding_keywordLocationBar, labelKeyword,
          labelLocation, orderButton, orderIcon, orderLabel, binding_searchResultsNofound,
          searchResultsRecycler, topBar, totalResults);
    }
    // Example: if backButton and composeView are found but facetsFragment is not, id still holds
    // R.id.facetsFragment at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
