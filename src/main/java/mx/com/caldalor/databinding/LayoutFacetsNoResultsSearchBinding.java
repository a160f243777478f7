/*
 * Binds the layout_facets_no_results_search layout, which holds two sets of empty-result views.
 * One is the no_found_* set, with an image, a title, a body text, four numbered text lines and
 * btnDeleteFacets; the other is a no_search_found group with its own title, subtitle and text plus
 * btnRestartSearch. inflate inflates the layout and delegates to bind, which checks all thirteen
 * child ids in the order written before constructing the binding, so each public field is
 * non-null. The first missing id ends the lookup with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

/**
 * Several ids (btnDeleteFacets, no_found_image, no_found_text, no_found_title) are the same R.id
 * constants used by LayoutFacetsNoResultsBinding. Each binding searches only below its own root,
 * so the shared ids do not pick up views from the other layout.
 */
public final class LayoutFacetsNoResultsSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeleteFacets;

  /**
   * btnRestartSearch and the numbered noFoundText1 to noFoundText4 are AppCompatTextView, while
   * noFoundText is TextViewOcc. The field types follow the view classes in the layout, and a
   * mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView btnRestartSearch;

  @NonNull
  public final ImageView noFoundImage;

  @NonNull
  public final TextViewOcc noFoundText;

  @NonNull
  public final AppCompatTextView noFoundText1;

  @NonNull
  public final AppCompatTextView noFoundText2;

  @NonNull
  public final AppCompatTextView noFoundText3;

  @NonNull
  public final AppCompatTextView noFoundText4;

  @NonNull
  public final TextView noFoundTitle;

  /**
   * A ConstraintLayout found by id below the root and exposed as a container, so changing its
   * visibility affects every view inside it.
   */
  @NonNull
  public final ConstraintLayout noSearchFound;

  @NonNull
  public final AppCompatTextView noSearchFoundSubTitle;

  @NonNull
  public final TextViewOcc noSearchFoundText;

  @NonNull
  public final TextView noSearchFoundTitle;

  private LayoutFacetsNoResultsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeleteFacets, @NonNull AppCompatTextView btnRestartSearch,
      @NonNull ImageView noFoundImage, @NonNull TextViewOcc noFoundText,
      @NonNull AppCompatTextView noFoundText1, @NonNull AppCompatTextView noFoundText2,
      @NonNull AppCompatTextView noFoundText3, @NonNull AppCompatTextView noFoundText4,
      @NonNull TextView noFoundTitle, @NonNull ConstraintLayout noSearchFound,
      @NonNull AppCompatTextView noSearchFoundSubTitle, @NonNull TextViewOcc noSearchFoundText,
      @NonNull TextView noSearchFoundTitle) {
    this.rootView = rootView;
    this.btnDeleteFacets = btnDeleteFacets;
    this.btnRestartSearch = btnRestartSearch;
    this.noFoundImage = noFoundImage;
    this.noFoundText = noFoundText;
    this.noFoundText1 = noFoundText1;
    this.noFoundText2 = noFoundText2;
    this.noFoundText3 = noFoundText3;
    this.noFoundText4 = noFoundText4;
    this.noFoundTitle = noFoundTitle;
    this.noSearchFound = noSearchFound;
    this.noSearchFoundSubTitle = noSearchFoundSubTitle;
    this.noSearchFoundText = noSearchFoundText;
    this.noSearchFoundTitle = noSearchFoundTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacetsNoResultsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacetsNoResultsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which bind
    // needs because it searches below the view it is given.
    View root = inflater.inflate(R.layout.layout_facets_no_results_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacetsNoResultsSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after any break it names the view that was not found.
    // For example, if only no_found_text_3 is missing, the first six checks pass, the seventh
    // breaks, and the message reports id/no_found_text_3.
    int id;
    missingId: {
      id = R.id.btnDeleteFacets;
      TextView btnDeleteFacets = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFacets == null) {
        break missingId;
      }

      id = R.id.btnRestartSearch;
      AppCompatTextView btnRestartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartSearch == null) {
        break missingId;
      }

      id = R.id.no_found_image;
      ImageView noFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (noFoundImage == null) {
        break missingId;
      }

      id = R.id.no_found_text;
      TextViewOcc noFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText == null) {
        break missingId;
      }

      id = R.id.no_found_text_1;
      AppCompatTextView noFoundText1 = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText1 == null) {
        break missingId;
      }

      id = R.id.no_found_text_2;
      AppCompatTextView noFoundText2 = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText2 == null) {
        break missingId;
      }

      id = R.id.no_found_text_3;
      AppCompatTextView noFoundText3 = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText3 == null) {
        break missingId;
      }

      id = R.id.no_found_text_4;
      AppCompatTextView noFoundText4 = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText4 == null) {
        break missingId;
      }

      id = R.id.no_found_title;
      TextView noFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFoundTitle == null) {
        break missingId;
      }

      id = R.id.no_search_found;
      ConstraintLayout noSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (noSearchFound == null) {
        break missingId;
      }

      id = R.id.no_search_found_sub_title;
      AppCompatTextView noSearchFoundSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSearchFoundSubTitle == null) {
        break missingId;
      }

      id = R.id.no_search_found_text;
      TextViewOcc noSearchFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchFoundText == null) {
        break missingId;
      }

      id = R.id.no_search_found_title;
      TextView noSearchFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSearchFoundTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new LayoutFacetsNoResultsSearchBinding((ConstraintLayout) rootView, btnDeleteFacets,
          btnRestartSearch, noFoundImage, noFoundText, noFoundText1, noFoundText2, noFoundText3,
          noFoundText4, noFoundTitle, noSearchFound, noSearchFoundSubTitle, noSearchFoundText,
          noSearchFoundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
