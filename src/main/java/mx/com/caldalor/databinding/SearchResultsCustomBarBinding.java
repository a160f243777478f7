/*
 * Binds the search_results_custom_bar layout: two EditText fields, four ImageViews, three
 * RecyclerViews, two plain views, a nested ConstraintLayout and a title text. The two inflate
 * overloads create the tree and hand its root to bind. Bind resolves the thirteen children in one
 * fixed order and builds the binding through the private constructor only when every lookup
 * succeeds. The binding holds no state beyond these view references, and getRoot returns the top
 * ConstraintLayout.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class SearchResultsCustomBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is looked up and cast like the others, so if its
   * layout type changes, bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout recentSearchList;

  /**
   * The id is result_search_rv, unlike the camel-case results ids around it; the field name
   * follows the id.
   */
  @NonNull
  public final RecyclerView resultSearchRv;

  @NonNull
  public final EditText resultsKeyword;

  @NonNull
  public final ImageView resultsKeywordBack;

  /**
   * resultsKeywordBackground and resultsLocationDiv are typed as plain View, so bind takes them
   * without a cast and accepts any widget class.
   */
  @NonNull
  public final View resultsKeywordBackground;

  @NonNull
  public final ImageView resultsKeywordClean;

  @NonNull
  public final RecyclerView resultsKeywordRv;

  @NonNull
  public final EditText resultsLocation;

  @NonNull
  public final ImageView resultsLocationClean;

  @NonNull
  public final View resultsLocationDiv;

  @NonNull
  public final ImageView resultsLocationIc;

  @NonNull
  public final RecyclerView resultsLocationRv;

  @NonNull
  public final AppCompatTextView searchListTitle;

  /**
   * Parameter order matches the field order and the order in which bind finds the views. Swapping
   * two arguments of the same type, such as two of the three RecyclerViews, would compile and bind
   * the wrong view.
   */
  private SearchResultsCustomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recentSearchList, @NonNull RecyclerView resultSearchRv,
      @NonNull EditText resultsKeyword, @NonNull ImageView resultsKeywordBack,
      @NonNull View resultsKeywordBackground, @NonNull ImageView resultsKeywordClean,
      @NonNull RecyclerView resultsKeywordRv, @NonNull EditText resultsLocation,
      @NonNull ImageView resultsLocationClean, @NonNull View resultsLocationDiv,
      @NonNull ImageView resultsLocationIc, @NonNull RecyclerView resultsLocationRv,
      @NonNull AppCompatTextView searchListTitle) {
    this.rootView = rootView;
    this.recentSearchList = recentSearchList;
    this.resultSearchRv = resultSearchRv;
    this.resultsKeyword = resultsKeyword;
    this.resultsKeywordBack = resultsKeywordBack;
    this.resultsKeywordBackground = resultsKeywordBackground;
    this.resultsKeywordClean = resultsKeywordClean;
    this.resultsKeywordRv = resultsKeywordRv;
    this.resultsLocation = resultsLocation;
    this.resultsLocationClean = resultsLocationClean;
    this.resultsLocationDiv = resultsLocationDiv;
    this.resultsLocationIc = resultsLocationIc;
    this.resultsLocationRv = resultsLocationRv;
    this.searchListTitle = searchListTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsCustomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose XML layout_ attributes are not applied, because no parent is
    // there to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsCustomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the view out of parent unless the caller
    // asks. With attachToParent true a null parent throws, and a later failure in bind leaves the
    // view already added.
    View root = inflater.inflate(mx.com.caldalor.R.layout.search_results_custom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsCustomBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order starts with recentSearchList and ends with searchListTitle. If
      // resultsKeyword and resultsLocation were both absent, only resultsKeyword would be named.
      id = R.id.recentSearchList;
      ConstraintLayout recentSearchList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchList == null) {
        break missingId;
      }

      id = R.id.result_search_rv;
      // findChildViewById looks among descendants of rootView, so a match anywhere below the root
      // counts, but the root's own id does not.
      RecyclerView resultSearchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultSearchRv == null) {
        break missingId;
      }

      id = R.id.resultsKeyword;
      // A view under this id that is not an EditText throws ClassCastException here, before the
      // null check.
      EditText resultsKeyword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (resultsKeyword == null) {
        break missingId;
      }

      id = R.id.resultsKeywordBack;
      ImageView resultsKeywordBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultsKeywordBack == null) {
        break missingId;
      }

      id = R.id.resultsKeywordBackground;
      View resultsKeywordBackground = ViewBindings.findChildViewById(rootView, id);
      if (resultsKeywordBackground == null) {
        break missingId;
      }

      id = R.id.resultsKeywordClean;
      ImageView resultsKeywordClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultsKeywordClean == null) {
        break missingId;
      }

      id = R.id.resultsKeywordRv;
      RecyclerView resultsKeywordRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsKeywordRv == null) {
        break missingId;
      }

      id = R.id.resultsLocation;
      EditText resultsLocation = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (resultsLocation == null) {
        break missingId;
      }

      id = R.id.resultsLocationClean;
      ImageView resultsLocationClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultsLocationClean == null) {
        break missingId;
      }

      id = R.id.resultsLocationDiv;
      View resultsLocationDiv = ViewBindings.findChildViewById(rootView, id);
      if (resultsLocationDiv == null) {
        break missingId;
      }

      id = R.id.resultsLocationIc;
      ImageView resultsLocationIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultsLocationIc == null) {
        break missingId;
      }

      id = R.id.resultsLocationRv;
      RecyclerView resultsLocationRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsLocationRv == null) {
        break missingId;
      }

      id = R.id.searchListTitle;
      AppCompatTextView searchListTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchListTitle == null) {
        break missingId;
      }

      return new SearchResultsCustomBarBinding((ConstraintLayout) rootView, recentSearchList,
          resultSearchRv, resultsKeyword, resultsKeywordBack, resultsKeywordBackground,
          resultsKeywordClean, resultsKeywordRv, resultsLocation, resultsLocationClean,
          resultsLocationDiv, resultsLocationIc, resultsLocationRv, searchListTitle);
    }
    // id holds the constant of the lookup that came back null. For example, R.id.resultsLocation
    // yields "Missing required view with ID: mx.com.caldalor:id/resultsLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
