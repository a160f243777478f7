/*
 * Binds the activity_agents_detail layout, a ConstraintLayout form with spinners, labels, two text
 * inputs, two plain Views, a button and an included search results bar, into one holder of typed
 * fields. inflate builds the tree and passes it to bind, which resolves seventeen children by id
 * in the order the constructor lists them. The first absent id breaks out of the labeled block and
 * becomes the exception message. The included bar is wrapped in its own
 * SearchResultsCustomBarBinding before the spinners are looked up, and a returned holder always
 * has every field set.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextInputEditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityAgentsDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGuardarABE;

  /**
   * Typed as plain View, so the layout may use any view class under this id without a cast
   * failing.
   */
  @NonNull
  public final View clickSavedSearchKeyword;

  @NonNull
  public final View clickSavedSearchLocation;

  @NonNull
  public final TextInputLayoutOcc containerSavedSearchKeyword;

  @NonNull
  public final TextInputLayoutOcc containerSavedSearchLocation;

  @NonNull
  public final TextInputEditTextOcc editSavedSearchKeyword;

  @NonNull
  public final TextInputEditTextOcc editSavedSearchLocation;

  /**
   * Holds a binding over the included view rather than the raw view, so its inner views are
   * reached through this field's own members.
   */
  @NonNull
  public final SearchResultsCustomBarBinding searchResultsBar;

  @NonNull
  public final SpinnerOcc spinnerCategoriaABE;

  @NonNull
  public final SpinnerOcc spinnerSalarioMaxABE;

  @NonNull
  public final SpinnerOcc spinnerSalarioMinABE;

  @NonNull
  public final SpinnerOcc spinnerSubcategoriaABE;

  /**
   * A nested ConstraintLayout found by id, not the root. No field of this class aliases rootView.
   */
  @NonNull
  public final ConstraintLayout storedSearchContainer;

  @NonNull
  public final TextViewOcc tvAgentCategoryABE;

  @NonNull
  public final TextViewOcc tvAgentSalaryMaxABE;

  @NonNull
  public final TextViewOcc tvAgentSalaryMinABE;

  @NonNull
  public final TextViewOcc tvAgentSubCategoryABE;

  /**
   * Single-argument form: with no parent, the root's layout_ attributes give no layout params and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAgentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent provide layout params, and the explicit
    // addView keeps the returned view the ConstraintLayout root rather than parent. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agents_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so a holder only comes from bind after all seventeen lookups succeed. The constructor
   * stores the references and checks nothing.
   */
  private ActivityAgentsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGuardarABE, @NonNull View clickSavedSearchKeyword,
      @NonNull View clickSavedSearchLocation,
      @NonNull TextInputLayoutOcc containerSavedSearchKeyword,
      @NonNull TextInputLayoutOcc containerSavedSearchLocation,
      @NonNull TextInputEditTextOcc editSavedSearchKeyword,
      @NonNull TextInputEditTextOcc editSavedSearchLocation,
      @NonNull SearchResultsCustomBarBinding searchResultsBar,
      @NonNull SpinnerOcc spinnerCategoriaABE, @NonNull SpinnerOcc spinnerSalarioMaxABE,
      @NonNull SpinnerOcc spinnerSalarioMinABE, @NonNull SpinnerOcc spinnerSubcategoriaABE,
      @NonNull ConstraintLayout storedSearchContainer, @NonNull TextViewOcc tvAgentCategoryABE,
      @NonNull TextViewOcc tvAgentSalaryMaxABE, @NonNull TextViewOcc tvAgentSalaryMinABE,
      @NonNull TextViewOcc tvAgentSubCategoryABE) {
    this.rootView = rootView;
    this.buttonGuardarABE = buttonGuardarABE;
    this.clickSavedSearchKeyword = clickSavedSearchKeyword;
    this.clickSavedSearchLocation = clickSavedSearchLocation;
    this.containerSavedSearchKeyword = containerSavedSearchKeyword;
    this.containerSavedSearchLocation = containerSavedSearchLocation;
    this.editSavedSearchKeyword = editSavedSearchKeyword;
    this.editSavedSearchLocation = editSavedSearchLocation;
    this.searchResultsBar = searchResultsBar;
    this.spinnerCategoriaABE = spinnerCategoriaABE;
    this.spinnerSalarioMaxABE = spinnerSalarioMaxABE;
    this.spinnerSalarioMinABE = spinnerSalarioMinABE;
    this.spinnerSubcategoriaABE = spinnerSubcategoriaABE;
    this.storedSearchContainer = storedSearchContainer;
    this.tvAgentCategoryABE = tvAgentCategoryABE;
    this.tvAgentSalaryMaxABE = tvAgentSalaryMaxABE;
    this.tvAgentSalaryMinABE = tvAgentSalaryMinABE;
    this.tvAgentSubCategoryABE = tvAgentSubCategoryABE;
  }

  @NonNull
  public static ActivityAgentsDetailBinding bind(View rootView) {
    // id always holds the last id tried, which is what getResourceName resolves after a break.
    int id;
    missingId: {
      id = R.id.buttonGuardarABE;
      // The generic lookup casts to the variable's type, so a view with this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      AppCompatButton buttonGuardarABE = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuardarABE == null) {
        break missingId;
      }

      id = R.id.clickSavedSearchKeyword;
      // Lookups run in constructor order, so if several ids are missing, only the first in this
      // sequence appears in the exception.
      View clickSavedSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clickSavedSearchKeyword == null) {
        break missingId;
      }

      id = R.id.clickSavedSearchLocation;
      View clickSavedSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (clickSavedSearchLocation == null) {
        break missingId;
      }

      id = R.id.container_savedSearchKeyword;
      TextInputLayoutOcc containerSavedSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (containerSavedSearchKeyword == null) {
        break missingId;
      }

      id = R.id.container_savedSearchLocation;
      // The container ids use an underscore while the fields are camel-cased. The lookup goes by
      // the R.id name as written.
      TextInputLayoutOcc containerSavedSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerSavedSearchLocation == null) {
        break missingId;
      }

      id = R.id.editSavedSearchKeyword;
      TextInputEditTextOcc editSavedSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editSavedSearchKeyword == null) {
        break missingId;
      }

      id = R.id.editSavedSearchLocation;
      TextInputEditTextOcc editSavedSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (editSavedSearchLocation == null) {
        break missingId;
      }

      id = R.id.searchResultsBar;
      View searchResultsBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsBar == null) {
        break missingId;
      }
      // The included bar is bound as soon as it is found, so any exception from that bind
      // propagates out of this method before any spinner lookup.
      SearchResultsCustomBarBinding binding_searchResultsBar = SearchResultsCustomBarBinding.bind(searchResultsBar);

      // Spinner lookups follow the include. With the include missing none of them run, and the
      // message names searchResultsBar.
      id = R.id.spinnerCategoriaABE;
      SpinnerOcc spinnerCategoriaABE = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoriaABE == null) {
        break missingId;
      }

      id = R.id.spinnerSalarioMaxABE;
      SpinnerOcc spinnerSalarioMaxABE = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalarioMaxABE == null) {
        break missingId;
      }

      id = R.id.spinnerSalarioMinABE;
      SpinnerOcc spinnerSalarioMinABE = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalarioMinABE == null) {
        break missingId;
      }

      id = R.id.spinnerSubcategoriaABE;
      SpinnerOcc spinnerSubcategoriaABE = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubcategoriaABE == null) {
        break missingId;
      }

      id = R.id.stored_search_container;
      ConstraintLayout storedSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedSearchContainer == null) {
        break missingId;
      }

      id = R.id.tvAgentCategoryABE;
      TextViewOcc tvAgentCategoryABE = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCategoryABE == null) {
        break missingId;
      }

      id = R.id.tvAgentSalaryMaxABE;
      TextViewOcc tvAgentSalaryMaxABE = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentSalaryMaxABE == null) {
        break missingId;
      }

      id = R.id.tvAgentSalaryMinABE;
      TextViewOcc tvAgentSalaryMinABE = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentSalaryMinABE == null) {
        break missingId;
      }

      id = R.id.tvAgentSubCategoryABE;
      TextViewOcc tvAgentSubCategoryABE = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentSubCategoryABE == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup. A root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view exception.
      return new ActivityAgentsDetailBinding((ConstraintLayout) rootView, buttonGuardarABE,
          clickSavedSearchKeyword, clickSavedSearchLocation, containerSavedSearchKeyword,
          containerSavedSearchLocation, editSavedSearchKeyword, editSavedSearchLocation,
          binding_searchResultsBar, spinnerCategoriaABE, spinnerSalarioMaxABE, spinnerSalarioMinABE,
          spinnerSubcategoriaABE, storedSearchContainer, tvAgentCategoryABE, tvAgentSalaryMaxABE,
          tvAgentSalaryMinABE, tvAgentSubCategoryABE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example "mx.com.caldalor:id/spinnerSalarioMinABE" when
    // that spinner is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
