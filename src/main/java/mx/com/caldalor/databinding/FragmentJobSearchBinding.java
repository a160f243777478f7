/*
 * Binds the fragment_job_search layout to typed fields for its child views and to two nested
 * bindings. inflate builds the tree under an optional parent and hands the root to bind. bind
 * looks up each id in a fixed order inside a labeled block, and the first null result breaks out
 * to a NullPointerException naming that id. The views at search_email_banner and
 * search_results_bar are not stored themselves; each is passed to its own binding class's bind,
 * and the resulting binding is stored. A returned instance therefore holds every view, with a
 * FrameLayout root.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class FragmentJobSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed-in view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so the class declared at guideline in the layout does not matter to the
   * lookup.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatButton jobSearchButton;

  /**
   * TextViewOcc is a custom component type, so the layout must declare that class at
   * job_search_clean; the same holds for the other TextViewOcc fields.
   */
  @NonNull
  public final TextViewOcc jobSearchClean;

  @NonNull
  public final LinearLayout jobSearchFloatingButton;

  @NonNull
  public final TextViewOcc jobSearchKeyword;

  @NonNull
  public final LinearLayout jobSearchKeywordButton;

  @NonNull
  public final ImageView jobSearchKeywordHint;

  @NonNull
  public final TextViewOcc jobSearchLocation;

  @NonNull
  public final LinearLayout jobSearchLocationButton;

  @NonNull
  public final ImageView jobSearchLocationHint;

  @NonNull
  public final ProgressBar jobSearchRecommendationsProgress;

  @NonNull
  public final NestedScrollView jobSearchScroll;

  @NonNull
  public final TextViewOcc jobSearchTitleLabel;

  @NonNull
  public final RecyclerView jobSuggestM2LRecycler;

  @NonNull
  public final TextView jobSuggestM2LTextLabel;

  @NonNull
  public final TextView jobSuggestM2LTitleLabel;

  @NonNull
  public final RecyclerView jobSuggestMJRRecycler;

  @NonNull
  public final TextView jobSuggestMJRTextLabel;

  @NonNull
  public final TextView jobSuggestMJRTitleLabel;

  @NonNull
  public final TextView recentSearchesEditLabel;

  @NonNull
  public final TextViewOcc recentSearchesLabel;

  @NonNull
  public final RecyclerView recentSearchesRecycler;

  /**
   * A nested binding rather than a View, built by EmailBannerBinding.bind from the view found at
   * search_email_banner.
   */
  @NonNull
  public final EmailBannerBinding searchEmailBanner;

  /**
   * A nested binding built by SearchResultsCustomBarBinding.bind from the view found at
   * search_results_bar.
   */
  @NonNull
  public final SearchResultsCustomBarBinding searchResultsBar;

  /**
   * Private, so instances come only from bind, which has checked each view and built both nested
   * bindings first; the arguments are stored as given.
   */
  private FragmentJobSearchBinding(@NonNull FrameLayout rootView, @NonNull View guideline,
      @NonNull AppCompatButton jobSearchButton, @NonNull TextViewOcc jobSearchClean,
      @NonNull LinearLayout jobSearchFloatingButton, @NonNull TextViewOcc jobSearchKeyword,
      @NonNull LinearLayout jobSearchKeywordButton, @NonNull ImageView jobSearchKeywordHint,
      @NonNull TextViewOcc jobSearchLocation, @NonNull LinearLayout jobSearchLocationButton,
      @NonNull ImageView jobSearchLocationHint,
      @NonNull ProgressBar jobSearchRecommendationsProgress, @NonNull NestedScrollView jobSearchScroll,
      @NonNull TextViewOcc jobSearchTitleLabel, @NonNull RecyclerView jobSuggestM2LRecycler,
      @NonNull TextView jobSuggestM2LTextLabel, @NonNull TextView jobSuggestM2LTitleLabel,
      @NonNull RecyclerView jobSuggestMJRRecycler, @NonNull TextView jobSuggestMJRTextLabel,
      @NonNull TextView jobSuggestMJRTitleLabel, @NonNull TextView recentSearchesEditLabel,
      @NonNull TextViewOcc recentSearchesLabel, @NonNull RecyclerView recentSearchesRecycler,
      @NonNull EmailBannerBinding searchEmailBanner,
      @NonNull SearchResultsCustomBarBinding searchResultsBar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.jobSearchButton = jobSearchButton;
    this.jobSearchClean = jobSearchClean;
    this.jobSearchFloatingButton = jobSearchFloatingButton;
    this.jobSearchKeyword = jobSearchKeyword;
    this.jobSearchKeywordButton = jobSearchKeywordButton;
    this.jobSearchKeywordHint = jobSearchKeywordHint;
    this.jobSearchLocation = jobSearchLocation;
    this.jobSearchLocationButton = jobSearchLocationButton;
    this.jobSearchLocationHint = jobSearchLocationHint;
    this.jobSearchRecommendationsProgress = jobSearchRecommendationsProgress;
    this.jobSearchScroll = jobSearchScroll;
    this.jobSearchTitleLabel = jobSearchTitleLabel;
    this.jobSuggestM2LRecycler = jobSuggestM2LRecycler;
    this.jobSuggestM2LTextLabel = jobSuggestM2LTextLabel;
    this.jobSuggestM2LTitleLabel = jobSuggestM2LTitleLabel;
    this.jobSuggestMJRRecycler = jobSuggestMJRRecycler;
    this.jobSuggestMJRTextLabel = jobSuggestMJRTextLabel;
    this.jobSuggestMJRTitleLabel = jobSuggestMJRTitleLabel;
    this.recentSearchesEditLabel = recentSearchesEditLabel;
    this.recentSearchesLabel = recentSearchesLabel;
    this.recentSearchesRecycler = recentSearchesRecycler;
    this.searchEmailBanner = searchEmailBanner;
    this.searchResultsBar = searchResultsBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent, when given, build the root's LayoutParams without adding the
    // root. The addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_job_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJobSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after this block, carrying the last id assigned.
    // Example: if every lookup through job_search_title_label succeeds and
    // job_suggest_m2l_recycler is missing, id holds that id and the message names it; later ids
    // are never checked.
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.job_search_button;
      // The result type comes from the assignment, so a view of another class at an id fails here
      // with a ClassCastException instead of a null break.
      AppCompatButton jobSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchButton == null) {
        break missingId;
      }

      id = R.id.job_search_clean;
      TextViewOcc jobSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchClean == null) {
        break missingId;
      }

      id = R.id.job_search_floating_button;
      LinearLayout jobSearchFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchFloatingButton == null) {
        break missingId;
      }

      id = R.id.job_search_keyword;
      TextViewOcc jobSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchKeyword == null) {
        break missingId;
      }

      id = R.id.job_search_keyword_button;
      LinearLayout jobSearchKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchKeywordButton == null) {
        break missingId;
      }

      id = R.id.job_search_keyword_hint;
      ImageView jobSearchKeywordHint = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchKeywordHint == null) {
        break missingId;
      }

      id = R.id.job_search_location;
      TextViewOcc jobSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchLocation == null) {
        break missingId;
      }

      id = R.id.job_search_location_button;
      LinearLayout jobSearchLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchLocationButton == null) {
        break missingId;
      }

      id = R.id.job_search_location_hint;
      ImageView jobSearchLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchLocationHint == null) {
        break missingId;
      }

      id = R.id.job_search_recommendations_progress;
      ProgressBar jobSearchRecommendationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchRecommendationsProgress == null) {
        break missingId;
      }

      id = R.id.job_search_scroll;
      NestedScrollView jobSearchScroll = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchScroll == null) {
        break missingId;
      }

      id = R.id.job_search_title_label;
      TextViewOcc jobSearchTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchTitleLabel == null) {
        break missingId;
      }

      id = R.id.job_suggest_m2l_recycler;
      RecyclerView jobSuggestM2LRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestM2LRecycler == null) {
        break missingId;
      }

      id = R.id.job_suggest_m2l_text_label;
      TextView jobSuggestM2LTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestM2LTextLabel == null) {
        break missingId;
      }

      id = R.id.job_suggest_m2l_title_label;
      TextView jobSuggestM2LTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestM2LTitleLabel == null) {
        break missingId;
      }

      id = R.id.job_suggest_MJR_recycler;
      RecyclerView jobSuggestMJRRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestMJRRecycler == null) {
        break missingId;
      }

      id = R.id.job_suggest_MJR_text_label;
      TextView jobSuggestMJRTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestMJRTextLabel == null) {
        break missingId;
      }

      id = R.id.job_suggest_MJR_title_label;
      TextView jobSuggestMJRTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSuggestMJRTitleLabel == null) {
        break missingId;
      }

      id = R.id.recent_searches_edit_label;
      TextView recentSearchesEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesEditLabel == null) {
        break missingId;
      }

      id = R.id.recent_searches_label;
      TextViewOcc recentSearchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesLabel == null) {
        break missingId;
      }

      id = R.id.recent_searches_recycler;
      RecyclerView recentSearchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecycler == null) {
        break missingId;
      }

      id = R.id.search_email_banner;
      // Looked up as a plain View so it can be handed to EmailBannerBinding.bind, which does its
      // own lookups inside it.
      View searchEmailBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchEmailBanner == null) {
        break missingId;
      }
      // Runs before search_results_bar is looked up, so any exception this nested bind throws
      // reaches the caller first and is not turned into this method's message.
      EmailBannerBinding binding_searchEmailBanner = EmailBannerBinding.bind(searchEmailBanner);

      id = R.id.search_results_bar;
      View searchResultsBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsBar == null) {
        break missingId;
      }
      // The second nested binding follows the same pattern, and exceptions from its bind also pass
      // straight through.
      SearchResultsCustomBarBinding binding_searchResultsBar = SearchResultsCustomBarBinding.bind(searchResultsBar);

      // Both nested bindings are passed in place of their views; the cast needs the given root to
      // be a FrameLayout.
      return new FragmentJobSearchBinding((FrameLayout) rootView, guideline, jobSearchButton,
          jobSearchClean, jobSearchFloatingButton, jobSearchKeyword, jobSearchKeywordButton,
          jobSearchKeywordHint, jobSearchLocation, jobSearchLocationButton, jobSearchLocationHint,
          jobSearchRecommendationsProgress, jobSearchScroll, jobSearchTitleLabel,
          jobSuggestM2LRecycler, jobSuggestM2LTextLabel, jobSuggestM2LTitleLabel,
          jobSuggestMJRRecycler, jobSuggestMJRTextLabel, jobSuggestMJRTitleLabel,
          recentSearchesEditLabel, recentSearchesLabel, recentSearchesRecycler,
          binding_searchEmailBanner, binding_searchResultsBar);
    }
    // Reached only by a break, so id names the first missing view in lookup order; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
