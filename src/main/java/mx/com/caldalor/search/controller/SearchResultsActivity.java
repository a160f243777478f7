/*
 * Shows the job ads for one search, with an expandable keyword and location bar, a row of filter
 * chips and a filter panel with category, salary, job type and publication date tabs. Filter
 * values live in HelperUtils preferences (arg_* keys, current_location, place_desc, filtros). Each
 * change follows the same path: write the preferences, call performSearch to rebuild the search
 * and request page 1, then call refreshResults to rebuild the chips and reset the panel from the
 * search. Search outcomes arrive in onJobAdSearch, which replaces the list or appends to it, and
 * in onJobAdError, which shows the no-results block. searchResults holds the applied search and
 * its list, while searchParams is the working copy that the panel edits.
 */
package mx.com.caldalor.search.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.uxcam.UXCam;

import mx.com.caldalor.account.SessionTasks;
import mx.com.caldalor.account.ProfileInfo;

import mx.com.caldalor.search.adapter.KeywordSuggestAdapter;
import mx.com.caldalor.search.adapter.LocationSuggestAdapter;

import mx.com.caldalor.analytics.AnalyticsTracker;

import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity;

import mx.com.caldalor.core.model.apply.ApplyData;

import mx.com.caldalor.favorites.util.FavoriteCallback;

import mx.com.caldalor.helper.catalogs.CategoriesItem;

import mx.com.caldalor.jobads.view.JobAdView;

import mx.com.caldalor.utils.tagManager.AWSTracking;

import mx.com.caldalor.favorites.util.FavoriteService;

import mx.com.caldalor.favorites.util.FavoritePersistence;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.jobads.adapter.JobsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mx.com.caldalor.logging.AppLogger;

import mx.com.caldalor.search.model.ResultTag;
import mx.com.caldalor.core.model.suggestions.LocationSuggest;
import mx.com.caldalor.search.model.RecentSearch;
import mx.com.caldalor.search.model.Search;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;
import mx.com.caldalor.helper.HelperUtils;
import mx.com.caldalor.helper.IntentHelper;
import mx.com.caldalor.job.controller.JobDetailActivity;
import mx.com.caldalor.search.SearchResultViewModel;
import mx.com.caldalor.search.SearchResultConstants;
import mx.com.caldalor.splash.Splash;

import mx.com.caldalor.core.model.jobad.JobAd;
import mx.com.caldalor.jobads.model.JobAdsKt;
import mx.com.caldalor.jobads.model.ModelResultJobAd;

import mx.com.caldalor.search.CategoriesState;

import mx.com.caldalor.core.network.otel.controller.GRPCClient;

import mx.com.caldalor.utils.ViewUtils;
import mx.com.caldalor.utils.Actions;

import mx.com.caldalor.helpers.NetworkChecker;


/**
 * JobAd search results screen with search bar, filter chips, filter panel and paging. Filter state
 * is kept in HelperUtils preferences under arg_* keys and turned into chips by refreshResults.
 */
public class SearchResultsActivity extends SearchBaseActivity implements JobsAdapter.OnActionsClickListener,
    JobAdView, SearchScreen, DistanceModalBottomSheetDialog.DistanceModalBottomSheetListener, WorkSpaceBottomSheet.Listener,
    RendererHost {
  /**
   * Chips for the horizontal tag list. refreshResults clears and rebuilds this list from
   * preferences and searchResults, and each tag adapter it creates is built over this same list.
   */
  private final List<ResultTag> filterChips = new ArrayList<>();
  /**
   * Pairs of filter name and description that sendFilterAnalytics sends. Entries are only ever
   * put, never removed, so a filter set once is reported again on every later filter change.
   * Because this is a TreeMap, they are sent in key order.
   */
  private final TreeMap<String, String> appliedFilters = new TreeMap<>();
  private String title, origin = "", originParam = "", abTestName, abTestDescription;
  private SearchResultsPresenter presenter;
  private ModelResultJobAd searchResults;
  /**
   * loadingMore marks a pending "view more" request, so onJobAdSearch appends instead of
   * replacing. The other three flags carry the launch state from the intent extras, and onCreate
   * resets whichever one it acts on.
   */
  private boolean hasNoResults, noConnection, noService, loadingMore;
  private Context context;
  /**
   * pageNumber is the last page loaded. performSearch resets it to 1, and it goes up only when an
   * extra page actually arrives. currentPosition and backResultCode are returned to the caller by
   * onBackPressed.
   */
  private int currentPosition, backResultCode, pageNumber = 1;
  private SavedSearchesDialog savedSearchesDialog;
  private RecyclerView resultsRecycler;
  private JobsAdapter resultsAdapter;
  private ApplyFlowActivity applyDialog;
  private RecyclerView resultsList;
  private RecyclerView tagsRecycler;
  private RecentSearch recentSearch = null;
  private UrlOpener urlLauncher = null;
  /**
   * While true, addDistanceFilter labels the distance "30" with the generic distance text.
   * refreshResults sets it to false after each rebuild, so only one rebuild uses that label.
   */
  private boolean initialLoad = true;
  /**
   * Set only by onDistanceButtonClicked and cleared when any other search starts. If a search
   * fails while it is set, onJobAdError retries once with the distance "200".
   */
  private boolean locationChanged = false;
  private FusedLocationProviderClient fusedLocationClient;
  private EditText keywordEdit, locationEdit;
  private LinearLayout backgroundLayout;
  private RecyclerView locationSuggestionsRecycler;
  private LinearLayout salaryContainer;
  private ConstraintLayout searchBar, filtersLayout;
  private ImageView filtersButton, backButton, keywordBackButton, keywordCleanButton;
  private CategoryAdapter filterAdapter;
  private Button applyButton;
  private TabLayout filtersTabs;
  private SearchResultViewModel viewModel;
  private ConstraintLayout noResultsLayout;
  private ImageView noResultsImage;
  private TextView noResultsTitle, restartSearchButton, clearFiltersView;
  private TextView noResultsText, deleteFacetsButton, noSearchFoundText;
  private NestedScrollView filtersScroll;
  private NumberPicker minSalaryPicker;
  /**
   * False while the minimum salary wheel is scrolling, so value changes during the scroll do not
   * rebuild the maximum wheel at every step. onSalaryScroll rebuilds the maximum wheel once
   * scrolling goes idle.
   */
  private boolean salaryMinActive = true;
  private CatalogFilterAdapter jobTypeAdapter;
  private CatalogFilterAdapter timeRangeAdapter;
  private SalaryRanges salaryHelper;
  private NumberPicker maxSalaryPicker;
  private TextView salaryIndicator;
  private View noSearchFoundView;
  /**
   * Records whether any filter is set. clearFilters does nothing while it is false, and
   * setFiltersActive keeps the colour of the clear-filters text in step with it.
   */
  private boolean filtersActive = false;
  private KeywordSuggester keywordSuggester;
  private LocationSuggester locationSuggester;
  /**
   * Filled when the view model's category load succeeds. Until then it is empty, so
   * addKeywordFilter finds no category to label.
   */
  private List<CategoriesItem> categories = new ArrayList<>();
  /**
   * Tells sendFilterAnalytics whether the next successful search follows a filter change. It is
   * cleared once the events are sent.
   */
  private boolean filtersChanged = false;
  /**
   * Working copy of the search that filter picks edit. closeFilters discards unapplied edits by
   * pointing it back at the search in searchResults.
   */
  private Search searchParams;
  /**
   * Listener the apply dialog reports its results to. forwardActivityResult passes those results
   * on to onActivityResult.
   */
  private ApplyFlowActivity.ApplyActions applyListener = this::forwardActivityResult;
  private ResultsRenderer resultsRenderer;

  // Crear el OnClickListener anónimo
  private View.OnClickListener createCloseFiltersListener() {
    return this::closeFilters;
  }

  /**
   * Fills the keyword and location fields from the search and attaches their listeners. The bar is
   * hidden unless the screen was opened from "search" or "recent_searches_all". Each field's text
   * is set before its text watcher is added, so filling the fields starts no suggestion lookups.
   */
  private void setupSearchBars() {
    if (!origin.equals("search") && !origin.equals("recent_searches_all")) {
      ConstraintLayout relLayout = findViewById(R.id.search_results_bar);
      relLayout.setVisibility(View.GONE);
    }
    Typeface font =
        Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
    keywordEdit.setTypeface(font);

    keywordBackButton = findViewById(R.id.results_keyword_back);
    keywordBackButton.setOnClickListener(createBackListener());

    keywordCleanButton = findViewById(R.id.results_keyword_clean);
    keywordCleanButton.setOnClickListener(createClearKeywordListener());

    locationEdit = findViewById(R.id.results_location);
    String initLocation;
    findViewById(R.id.results_location_clean).setOnClickListener(createClearLocationListener());
    // An empty keyword shows the results placeholder, which isSearchEmpty and restoreSearchBar
    // treat as no keyword.
    if (searchResults.getSearch().getKeyword().isEmpty()) {
      keywordEdit.setText(getString(R.string.text_results));
    } else {
      keywordEdit.setText(searchResults.getSearch().getKeyword());
    }
    // The stored value is the field text, so it holds the placeholder when the search has no
    // keyword.
    HelperUtils.putPreference("keyword", keywordEdit.getText().toString());
    keywordEdit.setOnClickListener(createExpandSearchListener());
    keywordEdit.setShowSoftInputOnFocus(true);
    keywordEdit.setOnEditorActionListener(createKeywordEditorListener());
    keywordEdit.addTextChangedListener(createKeywordTextWatcher());
    // Location
    if (searchResults.getSearch().getLocation().isEmpty() && searchResults.getSearch().getPlaceId().isEmpty()
        && searchResults.getSearch().getLat().isEmpty()) {
      initLocation = getResources().getString(R.string.all_mx);
    } else {
      initLocation = HelperUtils.getPreference("place_desc");
    }
    locationEdit.setText(initLocation);
    locationEdit.setOnClickListener(createExpandSearchListener());
    locationEdit.setOnEditorActionListener(createLocationEditorListener());
    locationEdit.addTextChangedListener(createLocationTextWatcher());
    font =
        Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
    locationEdit.setTypeface(font);
    locationEdit.setAlpha(0.6f);
    // 16 dp converted to pixels for the screen density; for example, 32 px at a density of 2.
    final int paddingPixel =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            getResources().getDisplayMetrics()));
    final ConstraintSet initSet = new ConstraintSet();

    locationEdit.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    initSet.setHorizontalBias(R.id.results_location, 0f);

    locationEdit.setPadding(paddingPixel, 0, 0, HelperUtils.dpToPx(11));
    keywordEdit.setPadding(paddingPixel, HelperUtils.dpToPx(9), 0, 0);

    // Logged-out users get the alert icon, which opens the saved searches dialog.
    if (!ProfileInfo.isLoggedIn()) {
      final ImageView alertImage = findViewById(R.id.results_alert);
      alertImage.setVisibility(View.VISIBLE);
      alertImage.setOnClickListener(this::showSavedSearchesDialog);
    }
  }

  /**
   * Finds the views and builds the presenter, the adapters and the renderer. It then fills the
   * search bar, builds the filter panel and chips, and renders the list that came with the intent.
   * setupSearchBars and refreshResults both read searchResults, so the intent extras must be read
   * first, as onCreate does.
   */
  private void initViews() {

    keywordEdit = findViewById(R.id.results_keyword);
    locationSuggestionsRecycler = findViewById(R.id.results_location_rv);
    searchBar = findViewById(R.id.search_results_bar);
    presenter = new SearchResultsPresenterImpl(context, this);
    resultsRecycler = findViewById(R.id.searchResultsRecycler);
    resultsRecycler.setLayoutManager(new LinearLayoutManager(context));
    resultsRecycler.setHasFixedSize(true);
    resultsRecycler.setNestedScrollingEnabled(false);

    filtersLayout = findViewById(R.id.filters_dialog);
    filtersButton = findViewById(R.id.results_filters);
    filtersButton.setOnClickListener(createFiltersListener());

    backgroundLayout = findViewById(R.id.results_background);
    backgroundLayout.setOnClickListener(createCloseFiltersListener());

    resultsList = findViewById(R.id.results_rv);
    filtersTabs = findViewById(R.id.results_filters_tab);
    salaryContainer = findViewById(R.id.results_salary);
    resultsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    backButton = findViewById(R.id.results_back);
    backButton.setOnClickListener(this::onBackClicked);
    resultsAdapter = new JobsAdapter(this);
    resultsRecycler.setAdapter(resultsAdapter);
    resultsRenderer = new ResultsRendererImpl(this);
    final ImageView closeFiltersButton = findViewById(R.id.results_close_filters);
    closeFiltersButton.setOnClickListener(createCloseFiltersListener());
    tagsRecycler = findViewById(R.id.results_tags);
    tagsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
        false));
    setupSearchBars();
    initFilterViews();
    // refreshResults runs before searchParams is assigned; searchParams is set from the same
    // search right below.
    refreshResults();
    if (searchResults != null) {
      searchParams = searchResults.getSearch();
      if (searchResults.getList() != null) {
        // The A/B test names from the intent tag the cards for click-through tracking before the
        // first render.
        resultsAdapter.setTrackCTR(abTestName, abTestDescription);
        resultsRenderer.render(JobAdsKt.asJobAdList(searchResults.getList()));
      }
    }
  }


  // Crear el OnClickListener anónimo
  private View.OnClickListener createFiltersListener() {
    return this::openFilters;
  }

  /**
   * Shows the marker icon on one filter tab and marks filters as active. Tab 0 is category, 1
   * salary, 2 job type and 3 publication date, matching the tab switch in initFilterViews.
   */
  private void showTabIcon(final int tabNumber) {
    final ImageView imageView =
        filtersTabs.getTabAt(tabNumber).getCustomView().findViewById(R.id.tab_facet_icon);

    imageView.setVisibility(View.VISIBLE);
    setFiltersActive(true);
  }

  private void requestCurrentLocation() {
    // Only fine location is requested, but either fine or coarse being granted is enough to
    // continue. The request code must match the case in onRequestPermissionsResult.
    if (androidx.core.content.ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && androidx.core.content.ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      // ACTIVIDAD, PERMISOS (LOS PONEMOS EN UN STRING ARRAY), UN CÓDIGO
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
          SearchResultConstants.MY_PERMISSIONS_REQUEST_LOCATION);
    } else {
      // initialLoad is set again so that the next chip rebuild shows the generic distance label.
      // The distance is reset to "30" before the location lookup starts.
      initialLoad = true;
      HelperUtils.putPreference("current_location", "30");
      // The GPS check only offers the settings screen; the last known location is requested
      // whatever the user answers.
      checkGpsEnabled();
      fusedLocationClient.getLastLocation()
          .addOnSuccessListener(this, this::onLocationReceived);
    }
  }

  /**
   * The maximum wheel holds an offset above the minimum, not an absolute index. With minimum index
   * 2 and maximum wheel value 0, the upper salary is at index 2 + 0 + 1 = 3. An empty upper salary
   * means no ceiling and is shown as the range up to "80000" followed by "+".
   */
  private void updateSalaryText() {
    final int minPos = minSalaryPicker.getValue();
    final int interval = maxSalaryPicker.getValue();
    final String smin = salaryHelper.getSalaryAt(minPos);
    final String smax = salaryHelper.getSalaryAt(minPos + interval + 1);
    if (smax.isEmpty()) {
      salaryIndicator.setText(HelperUtils.formatSalaryRange("$", smin, "80000") + "+");
    } else {
      salaryIndicator.setText(HelperUtils.formatSalaryRange("$", smin, smax));
    }
  }

  /**
   * Builds the chip adapter. The sort, distance and workspace chips open their bottom sheets, and
   * removing a chip clears its preference and searches again.
   */
  private FilterTagsAdapter createFilterAdapter() {
    return new FilterTagsAdapter(filterChips, new FilterTagsAdapter.Listener() {
      @Override
      public void onDistanceClicked() {
        new DistanceModalBottomSheetDialog().show(SearchResultsActivity.this.getSupportFragmentManager(),
            "distanceModelBottomSheet");
      }

      @Override
      public void onWorkSpaceClicked() {
        new WorkSpaceBottomSheet().show(SearchResultsActivity.this.getSupportFragmentManager(),
            "workSpaceModelBottomSheet");
      }

      @Override
      public void onOrderClicked() {
        new OrderBottomSheet().show(SearchResultsActivity.this.getSupportFragmentManager(),
            "ordderModelBottomSheet");
      }

      @Override
      public void onTagRemoved(final ResultTag item) {
        // Removal maps the chip's catalog type to the preference it clears: 1 clears the category,
        // 2 clears both salary bounds, 3 resets the job type to "0", and any other type clears the
        // publication date.
        String key = "arg_date";
        String val = "";
        switch (item.getCatalogType()) {
          case 1:
            key = "arg_categ";
            break;
          case 2:
            key = "arg_smin";
            HelperUtils.putPreference(key, "");
            key = "arg_smax";
            break;
          case 3:
            key = "arg_jtype";
            val = "0";
            break;
        }
        HelperUtils.putPreference(key, val);
        // The panel is closed, and filtersChanged is set so the next result sends filter
        // analytics. performSearch then searches with the cleared preference, and refreshResults
        // rebuilds the chips.
        filtersLayout.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.base_prim_blue);
        locationChanged = false;
        filtersChanged = true;
        performSearch();
        refreshResults();
      }
    });
  }

  private void setStatusBarColorRes(final int statusColor) {
    final Window window = this.getWindow();
    window.setStatusBarColor(this.getResources().getColor(statusColor));
  }

  /**
   * Replaces the current search with a new one from SearchParamsFactory, takes the sort from
   * arg_order and asks the presenter for page 1. Callers write preferences before calling it. When
   * offline, the no-internet error is shown instead. When both keyword and location are empty or
   * placeholders, the keyword field shakes and no request is made.
   */
  private void performSearch() {
    searchResults.setSearch(SearchParamsFactory.Companion.create());
    final String order = HelperUtils.getPreference("arg_order");
    searchResults.getSearch().setSort(order);
    if (NetworkChecker.isOnline(context)) {
      if (isSearchEmpty()) {
        ViewUtils.shake(keywordEdit, 20);
      } else {
        showLoading();
        // Resetting to 1 makes a later "view more" request ask for page 2.
        pageNumber = 1;
        presenter.search(searchResults.getSearch(), pageNumber, "search");
      }
    } else {
      onJobAdError(getString(R.string.text_no_internet));
    }
  }

  /**
   * Passes the current and previous distance values and the formatted result count to the list
   * header. old_location is read and then cleared, so only the first header after a widened retry
   * shows it. trackLocationSearch must therefore run before this method while the value is still
   * stored.
   */
  private void bindResults(final String rev, final Boolean shwr, final String place) {
    final String currentLocation = HelperUtils.getPreference("current_location");
    final String previousLocation = HelperUtils.getPreference("old_location");
    if (!previousLocation.isEmpty()) {
      HelperUtils.putPreference("old_location", "");
    }
    final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
    String formattedRev = "";
    // Counts over 1000 are cut down to the hundred below them and formatted with US grouping. For
    // example, "12345" becomes 12300 and shows as "12,300", while "1000" and "950" stay as "1,000"
    // and "950". A non-numeric count makes parseInt throw.
    if (!rev.isEmpty()) {
      int num = Integer.parseInt(rev);
      if (num > 1000 && num % 100 != 0) {
        num = num / 100;
        num *= 100;
      }
      formattedRev = numberFormat.format(num);
    }
    resultsAdapter.setHeader(currentLocation, previousLocation, formattedRev, shwr);
  }

  private CatalogFilterAdapter.OnCatalogItemSelectedListener createJobTypeListener() {
    return this::onJobTypeSelected;
  }

  /**
   * Adds a chip for the selected category, labelled with the description of the matching loaded
   * category, and marks tab 0. If the categories have not loaded yet, only the tab icon appears.
   */
  private void addKeywordFilter() {
    if (!searchResults.getSearch().getCategory().isEmpty()) {
      showTabIcon(0);
      for (int x = 0; x < categories.size(); x++) {
        if (searchResults.getSearch().getCategory().equals(categories.get(x).getId())) {
          filterChips.add(new ResultTag(searchResults.getSearch().getCategory(),
              categories.get(x).getDescription(),
              "",
              "",
              1,
              1));
        }
      }
    }
  }

  /**
   * Maps the publication value to a position in the time-range catalog: "0" to 1, "1" to 2, "3" to
   * 3, "7" to 4 and "14" to 5. Any other non-empty value marks tab 3 but adds no chip.
   */
  private void addTimeRangeFilter() {
    final String publication =
        searchResults == null ? "" : searchResults.getSearch().getTime();
    if (!publication.isEmpty()) {
      showTabIcon(3);
      int pos = 1;
      switch (publication) {
        case "0":
          pos = 1;
          break;
        case "1":
          pos = 2;
          break;
        case "7":
          pos = 4;
          break;
        case "14":
          pos = 5;
          break;
        case "3":
          pos = 3;
          break;
        default:
          return;
      }
      final List<CatalogItem> keys = LookUpCatalogs.getTimeRanges(this);
      filterChips.add(new ResultTag(publication, keys.get(pos).getDescription(),
          "", "", 4, 1));
    }
  }

  private TextView.OnEditorActionListener createKeywordEditorListener() {
    return this::onKeywordEditorAction;
  }

  private KeywordSuggestionsCallback createSuggestionsListener() {
    return this::showKeywordSuggestions;
  }

  /**
   * Adds the distance chip whenever a distance value is stored. The chip is labelled with that
   * value, or with the generic distance text for "30" while initialLoad is still set.
   */
  private void addDistanceFilter() {
    final String cLocation = HelperUtils.getPreference("current_location");
    if (!cLocation.isEmpty()) {
      String delimiter = getString(R.string.km_distance_text, cLocation);
      if (initialLoad && cLocation.equals("30")) {
        delimiter = getString(R.string.distance_text);
      }
      filterChips.add(new ResultTag("distance",
          delimiter,
          "",
          "", -1, 0));
    }
  }

  /**
   * Each edit hides the keyword suggestions. A lookup starts when the text has more than two
   * characters and differs from the working search keyword; for example, "dev" starts one and "de"
   * does not. When the field is empty, the clear button is hidden, and it shakes if the location
   * is empty too.
   */
  private TextWatcher createKeywordTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                    final int after) {

      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before,
                                final int count) {

      }

      @Override
      public void afterTextChanged(final Editable s) {
        findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
        if (s.length() > 2 && !s.toString().equals(searchParams.getKeyword())) {
          keywordSuggester.suggest(s.toString());
        }

        if (s.length() < 1) {
          keywordCleanButton.setVisibility(View.GONE);
          if (isSearchEmpty()) {
            ViewUtils.shake(keywordCleanButton, 20);
          }
        } else {
          keywordCleanButton.setVisibility(View.VISIBLE);
        }
      }
    };
  }

  /**
   * Starts the category load, wires the no-results buttons and the apply button, builds the job
   * type and publication date adapters, and gives every tab a custom view with its facet text.
   * Selecting a tab swaps the list's adapter or shows the salary wheels. The panel starts hidden.
   */
  private void initFilterViews() {
    viewModel.loadCategories();
    Typeface font =
        Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
    clearFiltersView = findViewById(R.id.search_clean_filters);
    clearFiltersView.setTypeface(font);
    clearFiltersView.setOnClickListener(createClearFiltersListener());
    noResultsLayout = findViewById(R.id.search_results_nofound);
    noResultsImage = findViewById(R.id.noFoundImage);
    noResultsTitle = findViewById(R.id.noFoundTitle);
    noResultsText = findViewById(R.id.noFoundText);
    noSearchFoundText = findViewById(R.id.noSearchFoundText);
    deleteFacetsButton = findViewById(R.id.btnDeleteFacets);
    restartSearchButton = findViewById(R.id.btnRestartSearch);
    noSearchFoundView = findViewById(R.id.noSearchFound);
    // Tag 0 makes onNoResultsAction rerun the search. Both no-results buttons read the tag on this
    // one button.
    deleteFacetsButton.setTag(0);
    deleteFacetsButton.setOnClickListener(createRetryListener());
    restartSearchButton.setOnClickListener(createRetryListener());
    TextView textView = findViewById(R.id.results_filters_text);
    textView.setTypeface(font);
    applyButton = findViewById(R.id.results_aply_filters);
    applyButton.setTypeface(font);
    applyButton.setOnClickListener(createApplyFiltersListener());

    filtersScroll = findViewById(R.id.results_scroll);

    jobTypeAdapter =
        new CatalogFilterAdapter(LookUpCatalogs.getJobTypes(getApplicationContext()), "0", 2,
            createJobTypeListener());
    timeRangeAdapter =
        new CatalogFilterAdapter(LookUpCatalogs.getTimeRanges(getApplicationContext()), "", 3,
            createPublicationDateListener());
    // filterAdapter is created only in onResultsState once the categories load, so openFilters,
    // tab 0 and resetFilterUi attach it again later.
    resultsList.setAdapter(filterAdapter);
    filtersTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(final TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(final TabLayout.Tab tab) {
        final TextView textView = tab.getCustomView().findViewById(R.id.tab_facet_text);
        textView.setTextColor(getResources().getColor(R.color.text_hint));
        final ViewGroup.LayoutParams layoutParams = filtersScroll.getLayoutParams();
        switch (tab.getPosition()) {
          case 0:
            resultsList.setAdapter(filterAdapter);
            resultsList.getAdapter().notifyDataSetChanged();
            // Tab 0 takes the height left above the apply button, because the category list can be
            // long.
            layoutParams.height = backgroundLayout.getHeight() - applyButton.getHeight();
            break;
          // Tab 1 returns early so the salary container stays visible and the list stays hidden.
          case 1:
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            filtersScroll.setLayoutParams(layoutParams);
            salaryContainer.setVisibility(View.VISIBLE);
            resultsList.setVisibility(View.GONE);
            return;
          case 2:
            resultsList.setAdapter(jobTypeAdapter);
            resultsList.getAdapter().notifyDataSetChanged();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            break;
          default:
            resultsList.setAdapter(timeRangeAdapter);
            resultsList.getAdapter().notifyDataSetChanged();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            break;
        }
        filtersScroll.setLayoutParams(layoutParams);
        salaryContainer.setVisibility(View.GONE);
        resultsList.setVisibility(View.VISIBLE);
      }

      @Override
      public void onTabUnselected(final TabLayout.Tab tab) {
        final TextView textView = tab.getCustomView().findViewById(R.id.tab_facet_text);
        textView.setTextColor(getResources().getColor(R.color.content_600_ink));
      }
    });
    final String[] facets = getResources().getStringArray(R.array.facets_texts);
    // Tab texts come from facets_texts by index, so that array needs at least as many entries as
    // the layout has tabs.
    for (int x = 0; x < filtersTabs.getTabCount(); x++) {
      final ConstraintLayout tabContent =
          (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_facets_custom, null);
      final TextView tabText = tabContent.findViewById(R.id.tab_facet_text);
      if (x == 0) {
        tabText.setTextColor(getResources().getColor(R.color.text_hint));
      }
      tabText.setText(facets[x]);
      filtersTabs.getTabAt(x).setCustomView(tabContent);
    }

    filtersLayout.setVisibility(View.GONE);
    setStatusBarColorRes(R.color.base_prim_blue);
  }

  /**
   * Reads the salary bounds from the wheels (the upper index is the minimum index plus the offset
   * plus 1). It writes them and the sort into the working search and the preferences, and records
   * a "salary" analytics entry such as "5000-10000". It then closes the panel and searches.
   * Category, job type and date were already written to preferences when they were picked.
   */
  private void applyFilters(final View view) {
    final String order = HelperUtils.getPreference("arg_order");
    final int minPos = minSalaryPicker.getValue();
    final int maxPos = maxSalaryPicker.getValue();
    final String smin = salaryHelper.getSalaryAt(minPos);
    final String smax = salaryHelper.getSalaryAt(minPos + maxPos + 1);

    searchParams.setMinSalary(smin);
    searchParams.setMaxSalary(smax);
    searchParams.setSort(order);
    if (!smin.isEmpty() || !smax.isEmpty()) {
      final String salaryFilter = smin + "-" + smax;
      appliedFilters.put("salary", salaryFilter);
    }
    searchResults.setSearch(searchParams);
    filtersLayout.setVisibility(View.GONE);
    setStatusBarColorRes(R.color.base_prim_blue);
    HelperUtils.putPreference("arg_order", order);
    HelperUtils.putPreference("arg_smin", searchParams.getMinSalary());
    HelperUtils.putPreference("arg_smax", searchParams.getMaxSalary());
    locationChanged = false;
    filtersChanged = true;
    performSearch();
    refreshResults();
  }

  /**
   * Always adds a workspace chip, labelled with the stored "filtros" value when there is one and
   * with the generic workspace text otherwise.
   */
  private void addWorkspaceFilter() {
    final String activeFilter = HelperUtils.getPreference("filtros");
    if (activeFilter.isEmpty()) {
      filterChips.add(new ResultTag("workspace",
          getString(R.string.work_space),
          "",
          "",
          -2, 1));
    } else {
      filterChips.add(new ResultTag("workspace",
          activeFilter, "",
          "", -2, 1));
    }
  }

  private void openLocationSettings(final DialogInterface dialogInterface, final int i) {
    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  /**
   * Adds one job type chip for the first set flag, checked in the order full time, part time,
   * contract, permanent, and labelled from catalog entries 1 to 4. Tab 2 is marked only when a
   * chip was added, which is found by comparing the chip count before and after.
   */
  private void addJobTypeFilters() {
    final int chipCount = filterChips.size();
    if (!searchResults.getSearch().getJobTypeFullTime().isEmpty()) {
      filterChips.add(new ResultTag("tft",
          LookUpCatalogs.getJobTypes(getApplicationContext()).get(1).getDescription(),
          "",
          "", 3, 1));
    } else if (!searchResults.getSearch().getJobTypePartTime().isEmpty()) {
      filterChips.add(new ResultTag("tpt",
          LookUpCatalogs.getJobTypes(getApplicationContext()).get(2).getDescription(),
          "",
          "", 3, 1));
    } else if (!searchResults.getSearch().getJobTypeContract().isEmpty()) {
      filterChips.add(new ResultTag("tc",
          LookUpCatalogs.getJobTypes(getApplicationContext()).get(3).getDescription(),
          "",
          "", 3, 1));
    } else if (!searchResults.getSearch().getJobTypePermanent().isEmpty()) {
      filterChips.add(new ResultTag("tp",
          LookUpCatalogs.getJobTypes(getApplicationContext()).get(4).getDescription(),
          "",
          "", 3, 1));
    }
    if (filterChips.size() > chipCount) {
      showTabIcon(2);
    }
  }

  private static void cancelDialog(final DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }

  /**
   * Builds both salary wheels and sets them from the current search. The minimum wheel lists every
   * minimum, and refreshMaxSalaryValues rebuilds the maximum wheel from the chosen minimum. This
   * runs from onCreate and from every resetFilterUi, so wheel changes not yet applied are replaced
   * by the search's values on each chip rebuild. The SalaryRanges helper is created once and
   * reused.
   */
  private void setupSalaryPickers() {
    final Typeface font =
        Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
    final TextViewOcc labelTo = findViewById(R.id.lTo);
    labelTo.setTypeface(font);
    final TextViewOcc labelMin = findViewById(R.id.lMin);
    labelMin.setText(R.string.text_salary_picker_min);
    final TextViewOcc labelMax = findViewById(R.id.lMax);
    labelMax.setText(R.string.text_salary_picker_max);
    labelTo.setText(R.string.text_salary_picker_to);
    minSalaryPicker = findViewById(R.id.npMinSalaryPicker);
    maxSalaryPicker = findViewById(R.id.npMaxSalaryPicker);
    salaryIndicator = findViewById(R.id.salary_indicator);
    salaryIndicator.setTypeface(font);

    if (salaryHelper == null) {
      salaryHelper = new SalaryRanges(getApplicationContext());
    }
    final String[] minSalaries = salaryHelper.getMinValues();
    minSalaryPicker.setMinValue(0);
    minSalaryPicker.setMaxValue(minSalaries.length - 1);
    minSalaryPicker.setDisplayedValues(minSalaries);
    minSalaryPicker.setWrapSelectorWheel(false);
    minSalaryPicker.setFormatter(salaryFormatter);
    // The scroll listener puts off rebuilding the maximum wheel until the minimum wheel stops.
    minSalaryPicker.setOnScrollListener(this::onSalaryScroll);
    minSalaryPicker.setOnValueChangedListener(this::onSalaryMinChanged);

    maxSalaryPicker.setFormatter(salaryFormatter);
    maxSalaryPicker.setWrapSelectorWheel(false);
    maxSalaryPicker.setOnValueChangedListener(this::onSalaryMaxChanged);
    refreshMaxSalaryValues();
    setSalaryRange(searchResults.getSearch().getMinSalary(), searchResults.getSearch().getMaxSalary());
    updateSalaryText();
  }

  /**
   * A category pick is written to the working search and to arg_categ, so the next performSearch
   * uses it. A non-empty id also records the category description for analytics.
   */
  private void onCategorySelected(final CategoriesItem cat) {
    searchParams.setCategory(cat.getId());
    HelperUtils.putPreference("arg_categ", cat.getId());
    filterAdapter.notifyDataSetChanged();
    setFiltersActive(true);
    showTabIcon(0);
    if (!cat.getId().isEmpty()) {
      final String catDesc = LookUpCatalogs.getEspCatalogDescription(getApplicationContext(),
          R.string.catalog_categories,
          cat.getId());
      appliedFilters.put("category", catDesc);
    }
  }

  /**
   * A change on the minimum wheel rebuilds the maximum wheel only while the minimum wheel is not
   * scrolling. Any change updates the range text and marks the salary tab.
   */
  private void onSalaryPickerChanged(final NumberPicker picker) {
    if (picker.equals(minSalaryPicker)) {
      if (salaryMinActive) {
        refreshMaxSalaryValues();
      }
      maxSalaryPicker.setWrapSelectorWheel(false);
    }
    updateSalaryText();
    showTabIcon(1);
  }

  /**
   * Does nothing unless a filter is active. It keeps only the keyword and location in a fresh
   * search, clears the filter preferences, and resets the distance to "30" if one is set.
   * filtersChanged is cleared, so clearing filters sends no filter analytics of its own.
   */
  private void clearFilters(final View view) {
    if (filtersActive) {
      searchParams = new Search();
      searchParams.setKeyword(searchResults.getSearch().getKeyword());
      searchParams.setLocation(searchResults.getSearch().getLocation());
      searchResults.setSearch(searchParams);
      HelperUtils.putPreference("arg_smin", "");
      HelperUtils.putPreference("arg_smax", "");
      HelperUtils.putPreference("arg_categ", "");
      HelperUtils.putPreference("arg_jtype", "0");
      HelperUtils.putPreference("arg_date", "");
      if (!HelperUtils.getPreference("current_location").isEmpty()) {
        HelperUtils.putPreference("current_location", "30");
        locationChanged = false;
      }
      resetFilterUi();
      filtersChanged = false;
      performSearch();
      refreshResults();
      setFiltersActive(false);
    }
  }

  /**
   * A salary chip appears only when a minimum is set and the pair is not minimum "0" with no
   * maximum. For example, "0" with "" adds nothing, while "0" with "10000" adds a chip. Without a
   * maximum, the label is the range up to "80000" plus "+".
   */
  private void addSalaryFilter() {
    final String smin = searchResults == null ? "" : searchResults.getSearch().getMinSalary();
    final String smax = searchResults == null ? "" : searchResults.getSearch().getMaxSalary();
    if (!smin.isEmpty()) {
      if (!smin.equals("0") || !smax.isEmpty()) {
        showTabIcon(1);
        final String salaryText;
        if (smax.isEmpty()) {
          salaryText = HelperUtils.formatSalaryRange("$", smin, "80000") + "+";
        } else {
          salaryText = HelperUtils.formatSalaryRange("$", smin, smax);
        }
        filterChips.add(new ResultTag("",
            salaryText,
            smin,
            smax,
            2, 1));
      }
    }
  }

  /**
   * Acts only on a non-empty field. The stored place, coordinates, distance and description are
   * all cleared with the text, so the next search has no location. The field shakes if the keyword
   * is also empty.
   */
  private void clearLocation(final View view) {
    if (!locationEdit.getText().toString().isEmpty()) {
      HelperUtils.putPreference("arg_place", "");
      HelperUtils.putPreference("arg_lat", "");
      HelperUtils.putPreference("arg_lon", "");
      HelperUtils.putPreference("current_location", "");
      HelperUtils.putPreference("place_desc", "");
      HelperUtils.putPreference("arg_loc", "");
      locationEdit.setText("");
      if (isSearchEmpty()) {
        ViewUtils.shake(locationEdit, 20);
      }
    }
  }

  /**
   * Rebuilds the chip list from scratch. resetFilterUi first clears the tab icons and reloads the
   * panel, then each add method marks the tabs of filters that are still set. The sort chip always
   * comes first, labelled from arg_order (an empty value means 1, relevance), and the other chips
   * follow in a fixed order. A new tag adapter is created over the chip list each time.
   */
  private void refreshResults() {
    filterChips.clear();
    // Updating whole chips.
    resetFilterUi();
    int order = 1;
    if (HelperUtils.getPreference("arg_order") != null
        && !HelperUtils.getPreference("arg_order").isEmpty()) {
      // A non-numeric arg_order makes parseInt throw.
      order = Integer.parseInt(HelperUtils.getPreference("arg_order"));
    }
    filterChips.add(new ResultTag("sort",
        getResources().getString(order == 1 ? R.string.relevant_text : R.string.date_text),
        "", "", 0, order));

    addDistanceFilter();
    addWorkspaceFilter();
    addKeywordFilter();
    addSalaryFilter();
    addJobTypeFilters();
    addTimeRangeFilter();

    if (!filterChips.isEmpty()) {
      tagsRecycler.setVisibility(View.VISIBLE);
    } else {
      tagsRecycler.setVisibility(View.GONE);
      final int nat =
          Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
              getResources().getDisplayMetrics()));
      if (locationEdit.getVisibility() == View.VISIBLE) {
        locationEdit.setPadding(0, 0, 0, HelperUtils.dpToPx(19));
      } else {
        keywordEdit.setPadding(0, HelperUtils.dpToPx(9), 0, nat);
      }
    }
    final FilterTagsAdapter tagsAdapter = createFilterAdapter();
    // Cleared after the chips are built, so the generic distance label lasts for only one rebuild.
    initialLoad = false;
    tagsAdapter.notifyItemChanged(0);
    tagsRecycler.setHasFixedSize(true);
    tagsRecycler.setAdapter(tagsAdapter);
  }

  /**
   * Clears a non-empty keyword; the shake shows the user that both fields are now empty.
   */
  private void clearKeyword(final View view) {
    if (!keywordEdit.getText().toString().isEmpty()) {
      keywordEdit.setText("");
      if (isSearchEmpty()) {
        ViewUtils.shake(keywordEdit, 20);
      }
    }
  }

  /**
   * Switches the bar to edit mode. The location field's end constraint is removed so it can widen.
   * The back and filter buttons are hidden in favour of the keyword back button, both fields get
   * larger text and padding, and the chips are hidden while editing.
   */
  private void expandSearchBar() {
    // Crear una instancia de ConstraintSet
    final ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone((ConstraintLayout) locationEdit.getParent());
    constraintSet.clear(R.id.results_location, ConstraintSet.END);
    constraintSet.applyTo((ConstraintLayout) locationEdit.getParent());
    backButton.setVisibility(View.INVISIBLE);
    filtersButton.setVisibility(View.GONE);
    keywordBackButton.setVisibility(View.VISIBLE);
    keywordBackButton.setAlpha(1f);
    if (keywordEdit.getText().length() > 0) {
      keywordCleanButton.setVisibility(View.VISIBLE);
    } else {
      keywordCleanButton.setVisibility(View.GONE);
    }
    keywordCleanButton.setAlpha(1f);
    final int paddingPixel =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            getResources().getDisplayMetrics()));
    final ImageView icon = findViewById(R.id.results_location_ic);
    icon.setPadding(0, paddingPixel, 0, paddingPixel);
    icon.setVisibility(View.VISIBLE);
    icon.setAlpha(0.6f);
    tagsRecycler.setVisibility(View.GONE);
    locationEdit.setPadding(paddingPixel, paddingPixel, 0, 0);
    locationEdit.setTextSize(18f);
    locationEdit.setAlpha(0.6f);
    keywordEdit.setTextSize(18f);
    keywordEdit.setAlpha(1f);
    keywordEdit.setPadding(paddingPixel, paddingPixel, 0, 0);
    keywordEdit.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
    findViewById(R.id.results_location_clean).setVisibility(View.GONE);
  }

  /**
   * Like a category pick, this writes the chosen time to the working search and to arg_date. A
   * non-empty id also records its description for analytics.
   */
  private void onPublicationDateSelected(final CatalogItem cat, final int type) {
    searchParams.setTime(cat.getId());
    HelperUtils.putPreference("arg_date", cat.getId());
    timeRangeAdapter.notifyDataSetChanged();
    setFiltersActive(true);
    showTabIcon(3);
    if (!cat.getId().isEmpty()) {
      final String filterDesc = LookUpCatalogs.getEspCatalogDescription(getApplicationContext(),
          R.string.catalog_time_ranges,
          cat.getId());
      appliedFilters.put("publication_date", filterDesc);
    }
  }

  /**
   * Used while the location field has focus: the keyword side is dimmed and the location side is
   * brought to full opacity.
   */
  private void dimSearchBarViews() {
    keywordBackButton.setAlpha(0.6f);
    keywordCleanButton.setVisibility(View.GONE);
    keywordEdit.setAlpha(0.6f);
    ((ImageView) findViewById(
        R.id.results_location_ic)).setAlpha(1f);
    locationEdit.setTextColor(getResources().getColor(R.color.text_default_white));
    locationEdit.setAlpha(1f);
  }

  /**
   * Closing without applying discards the working edits by pointing searchParams back at the
   * applied search. Preferences already written by picks stay as they are.
   */
  private void closeFilters(final View view) {
    searchParams = searchResults.getSearch();
    filtersLayout.setVisibility(View.GONE);
    setStatusBarColorRes(R.color.base_prim_blue);
  }

  /**
   * The alert is shown only once context is set, which onCreate does.
   */
  private void showNoInternetMessage() {
    if (context != null) {
      HelperUtils.showAlert(getString(R.string.text_no_internet),
          getString(R.string.title_no_internet), context);
    }
  }

  /**
   * Runs shortly after the panel opens so the background and apply button have been laid out.
   * Views that were hidden report a height of 0 until layout, which would leave the list with the
   * wrong height.
   */
  private void restoreFilterLayout() {
    final ViewGroup.LayoutParams layoutParams = filtersScroll.getLayoutParams();
    layoutParams.height = backgroundLayout.getHeight() - applyButton.getHeight();
    filtersScroll.setLayoutParams(layoutParams);
    salaryContainer.setVisibility(View.GONE);
    resultsList.setVisibility(View.VISIBLE);
  }

  /**
   * Only the categories state is observed; it drives the loading indicator and the category
   * adapter.
   */
  private void observeViewModel() {
    viewModel.getCategoriesState().observe(this, this::onResultsState);
  }

  /**
   * Opening the panel always starts on tab 0 with the category list. The height is adjusted 50 ms
   * later, once the panel is laid out.
   */
  private void openFilters(final View view) {
    HelperUtils.hideKeyboard(keywordEdit);
    final TabLayout.Tab tb = filtersTabs.getTabAt(0);
    if (tb != null) {
      tb.select();
    }
    filtersLayout.setVisibility(View.VISIBLE);
    setStatusBarColorRes(R.color.ink_white);
    resultsList.setAdapter(filterAdapter);
    resultsList.getAdapter().notifyDataSetChanged();
    final Handler handler = new Handler();
    handler.postDelayed(this::restoreFilterLayout, 50);
  }

  /**
   * Only the GPS provider is checked. If it is off, the user is offered the location settings.
   */
  private void checkGpsEnabled() {
    final LocationManager locationManager =
        (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      showLocationSettingsDialog();
    }
  }

  void onLocationReceived(final Location location) {
    // A null last location means there is no cached fix. A single high-accuracy update is
    // requested instead (LocationUpdates hands it back here), and the bar is collapsed.
    if (location != null) {
      // If is a new location, its populates the field.
      final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
      try {
        final List<Address> addresses =
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 2);
        // The geocoder may find no address for the coordinates.
        if (addresses == null || addresses.isEmpty()) {
          return;
        }
        // Only the first of up to two addresses is used. Its locality, admin area and country form
        // the description, such as "City, State, Country".
        final Address address = addresses.get(0);
        final String placeDesc = address.getLocality()
            + ", " + address.getAdminArea() + ", " + address.getCountryName();
        // arg_place is cleared so the search uses the coordinates instead of a place id.
        HelperUtils.putPreference("arg_place", "");
        HelperUtils.putPreference("place_desc", placeDesc);
        HelperUtils.putPreference("arg_lat", "" + location.getLatitude());
        HelperUtils.putPreference("arg_lon", "" + location.getLongitude());
        locationEdit.clearFocus();
        locationEdit.setText(placeDesc);
        locationChanged = false;
        performSearch();
        // Clicking the keyword back button collapses the bar through restoreSearchBar.
        keywordBackButton.callOnClick();
      } catch (final IOException e) {
        // On a geocoder I/O error the error is logged, no search is run, the bar collapses and
        // the no-connection message is shown.
        AppLogger.logThrowable("ResultsAct", e.getMessage(), e.getCause());
        keywordBackButton.callOnClick();
        showNoInternetMessage();
      }
    } else {
      final LocationRequest locationRequest = LocationRequest.create();
      locationRequest.setInterval(5000);
      locationRequest.setFastestInterval(2500);
      locationRequest.setMaxWaitTime(1000);
      locationRequest.setNumUpdates(1);
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

      fusedLocationClient.requestLocationUpdates(locationRequest,
          new LocationUpdates(this),
          null);
      keywordBackButton.callOnClick();
    }
  }

  private View.OnClickListener createExpandSearchListener() {
    return this::expandLocationSearch;
  }

  private void onBackClicked(final View view) {
    onBackPressed();
  }

  /**
   * Refreshes the card at the returned position, records its list position and sets
   * RESULT_CANCELED as the code passed back later. When the job's redirect type is 2 and the
   * result counts as a success under isSuccessCode, the external address from the intent is
   * opened.
   */
  private void handleDetailResult(final Intent intent, final int resultCode,
                                  final int requestCode) {
    final int position = IntentHelper.getIntExtra("extra_position", intent);
    // When the result carries an origin extra, it replaces the current origin for later analytics
    // and navigation.
    origin = intent.hasExtra("originp")
        ? intent.getStringExtra("originp")
        : origin;
    if (position > -1) {
      resultsAdapter.notifyItemChanged(position);
      backResultCode = Activity.RESULT_CANCELED;
      currentPosition = IntentHelper.getIntExtra("extra_fposition", intent);
      final int redirectType =
          IntentHelper.getIntExtra("redireccionada", intent);
      if (redirectType == 2 && isSuccessCode(resultCode, requestCode)) {
        urlLauncher.open(intent.getStringExtra("urlexterna"));
      }
    }
  }

  /**
   * Job type ids: 0 clears the filter, 1 is full time, 2 part time, 3 contract, and any higher id
   * permanent. All four flags and arg_jtype are cleared first, so at most one flag is set. A
   * non-numeric id makes parseInt throw after that clearing has already happened.
   */
  private void onJobTypeSelected(final CatalogItem cat, final int type) {
    String jtype = "0";
    searchParams.setJobTypeContract("");
    searchParams.setJobTypeFullTime("");
    searchParams.setJobTypePartTime("");
    searchParams.setJobTypePermanent("");
    HelperUtils.putPreference("arg_jtype", "0");
    switch (Integer.parseInt(cat.getId())) {
      case 0:
        break;
      case 1:
        searchParams.setJobTypeFullTime("true");
        jtype = "1";
        break;
      case 2:
        searchParams.setJobTypePartTime("true");
        jtype = "2";
        break;
      case 3:
        searchParams.setJobTypeContract("true");
        jtype = "3";
        break;
      default:
        searchParams.setJobTypePermanent("true");
        jtype = "4";
        break;
    }
    HelperUtils.putPreference("arg_jtype", jtype);
    jobTypeAdapter.notifyDataSetChanged();
    setFiltersActive(true);
    showTabIcon(2);
    if (!cat.getId().isEmpty()) {
      final String filterDesc = LookUpCatalogs.getEspCatalogDescription(getApplicationContext(),
          R.string.catalog_jobtype,
          cat.getId());
      appliedFilters.put("work_type", filterDesc);
    }
  }

  /**
   * For logged-in users, the search is saved as a recent search with the whole-country text as its
   * city.
   */
  private void sendScreenAnalytics() {
    if (ProfileInfo.isLoggedIn()) {
      final String city = getString(R.string.all_mx);
      RecentSearchesManager.Companion.saveRecentSearch(city, searchResults.getSearch(), recentSearch);
    }
  }

  /**
   * Acts only on a key-down event. An editor action without a key event returns false and leaves
   * handling to the system. The keyword is stored in arg_q before performSearch, and then the bar
   * collapses.
   */
  private boolean onKeywordEditorAction(final TextView v,
                                        final int actionId,
                                        final KeyEvent event) {
    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
      findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
      searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      HelperUtils.putPreference("arg_q", keywordEdit.getText().toString());
      locationChanged = false;
      performSearch();
      keywordBackButton.callOnClick();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Result 300 dismisses the apply dialog and 100 leaves this screen. Any other result that
   * carries both position extras updates the card it came from.
   */
  private void handleActivityResult(final int resultCode,
                                    final Intent data,
                                    final int requestCode) {
    switch (resultCode) {
      case 300:
        if (applyDialog != null) {
          applyDialog.dismissAllowingStateLoss();
        }
        break;
      case 100:
        onBackPressed();
        break;
      default:
        if (data != null && data.hasExtra("extra_position")
            && data.hasExtra("extra_fposition")) {
          handleDetailResult(data, resultCode, requestCode);
        }
        break;
    }
  }

  /**
   * Suggestions are shown only while the keyword field still has focus, so answers that arrive
   * after the user leaves the field are dropped.
   */
  private void showKeywordSuggestions(final List<String> result) {
    if (result != null && result.size() > 0 && keywordEdit.isFocused()) {
      final RecyclerView recyclerView = findViewById(R.id.results_keyword_rv);
      recyclerView.setLayoutManager(new LinearLayoutManager(
          getApplicationContext()));
      recyclerView.setAdapter(new KeywordSuggestAdapter(result,
          createSuggestionSelectListener()));
      recyclerView.setHasFixedSize(true);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Adds the results-page tags to a click event: the affinity badge when the score reaches the
   * scorer threshold, the auto-inclusion source when present, redirect details for redirected
   * jobs, and "1" or "" for whether the list is the expanded search.
   */
  private void addSrpTags(final JobAd job,
                          final TreeMap<String, String> map) {
    if (job.getAffinity() != null && job.getAffinity().getMeta() != null
        && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()) {
      map.put("srp_badge", "affinity badge");
    }
    if (!job.getAutoInclusionSource().isEmpty()) {
      map.put("k_autoinclusionsource", job.getAutoInclusionSource());
    }
    if (job.isRedirected()) {
      map.put("k_res_job_type", "redirect");
      map.put("k_res_job_info",
          "RedirectionType: " + job.getRedirectType());
    }

    // agregar k_extended_search
    String k_extended_search_str = "";
    if (resultsAdapter.getExpanded()) {
      k_extended_search_str = "1";
    }
    map.put("k_extended_search", k_extended_search_str);
  }

  /**
   * Moves focus from the keyword field to the location field. An empty keyword goes back to the
   * placeholder, the suggestion list opens with only the geolocation row and the whole-country
   * row, the bar takes the full height, and the keyboard opens for the location field. The prompt
   * text is cleared so typing starts from empty.
   */
  private void onLocationFieldFocused(final View view) {
    locationEdit.setOnClickListener(createExpandSearchListener());
    findViewById(R.id.results_keyword_background).setVisibility(View.GONE);
    keywordEdit.setFocusableInTouchMode(false);
    findViewById(R.id.results_location_clean).setVisibility(View.VISIBLE);
    if (keywordEdit.getText().toString().isEmpty()) {
      keywordEdit.setText(getString(R.string.text_results));
    }
    keywordEdit.clearFocus();
    HelperUtils.hideKeyboard(keywordEdit);
    keywordEdit.setOnClickListener(createExpandSearchListener());

    locationSuggestionsRecycler.setVisibility(View.VISIBLE);
    locationSuggestionsRecycler.setLayoutManager(new LinearLayoutManager(context));
    final ArrayList<LocationSuggest> list = new ArrayList<>();

    final LocationSuggest locationItem =
        new LocationSuggest("", "", "", "", "", "", "", "", "", "", getString(R.string.get_gelocation),
            "", "", 0, null);
    list.add(0, locationItem);
    final LocationSuggest location =
        new LocationSuggest("", "", "", "", "", "", "", "", "", "", getString(R.string.all_mx), "", "",
            0, null);
    list.add(location);
    locationSuggestionsRecycler.setAdapter(locationAdapter(list));
    locationSuggestionsRecycler.setHasFixedSize(true);
    searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
    dimSearchBarViews();
    findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
    if (locationEdit.getText().toString().equals(getString(R.string.text_search_location))) {
      locationEdit.setText("");
    }
    locationEdit.setFocusableInTouchMode(true);
    locationEdit.setTextColor(getResources().getColor(R.color.text_default_white));
    // The click listener is removed while editing, so taps place the cursor instead of running
    // this method again.
    locationEdit.setOnClickListener(null);
    locationEdit.setSelection(locationEdit.getText().length());
    locationEdit.requestFocus();
    locationEdit.setActivated(true);
    locationEdit.setSelected(true);
    final InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(locationEdit,
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }
  }

  /**
   * With fewer than three characters, only the two fixed rows are shown. Otherwise the lookup
   * results go between the geolocation row at position 0 and the whole-country row at the end.
   * Empty answers, and answers that arrive after the field has lost focus, are ignored.
   */
  private void updateLocationSuggestions(final List<LocationSuggest> locations) {
    if (locationEdit.getText().length() < 3 && locationEdit.isFocused()) {
      locationSuggestionsRecycler.setLayoutManager(
          new LinearLayoutManager(getApplicationContext()));
      final ArrayList<LocationSuggest> list = new ArrayList<>();
      list.add(0, new LocationSuggest("", "",
          "", "", "", "", "", "",
          "", "", getString(R.string.get_gelocation), "", "", 0, null));
      final LocationSuggest location =
          new LocationSuggest("", "", "", "", "", "", "",
              "", "", "", getString(R.string.all_mx), "", "", 0, null);
      list.add(location);
      locationSuggestionsRecycler.setAdapter(locationAdapter(list));
      locationSuggestionsRecycler.setHasFixedSize(true);
      locationSuggestionsRecycler.setVisibility(View.VISIBLE);
    } else if (locations != null && locations.size() > 0
        && locationEdit.isFocused()) {
      locationSuggestionsRecycler.setLayoutManager(
          new LinearLayoutManager(getApplicationContext()));
      final ArrayList<LocationSuggest> list = new ArrayList<>();
      list.add(0, new LocationSuggest("", "", "", "", "", "",
          "", "", "", "", getString(R.string.get_gelocation), "", "", 0, null));
      list.addAll(locations);
      final LocationSuggest location =
          new LocationSuggest("", "", "", "", "",
              "", "", "", "", "", getString(R.string.all_mx), "", "", 0, null);
      list.add(location);
      locationSuggestionsRecycler.setAdapter(locationAdapter(list));
      locationSuggestionsRecycler.setHasFixedSize(true);
      locationSuggestionsRecycler.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Forwarded results use request code 0, the only request code isSuccessCode accepts.
   */
  private void forwardActivityResult(final int resultCode,
                                     final Intent data) {
    onActivityResult(0, resultCode, data);
  }

  /**
   * Formats wheel values as currency in the es-MX locale; for example, 5000 becomes "$5,000.00".
   */
  NumberPicker.Formatter salaryFormatter = SearchResultsActivity::formatCurrency;

  private static String formatCurrency(final int value) {
    final NumberFormat formatter =
        NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
    return formatter.format(value);
  }

  /**
   * Get tag from {@link #deleteFacetsButton}.
   *
   * @param view Current view from Activity.
   */
  private void onNoResultsAction(final View view) {
    final int tag = (int) deleteFacetsButton.getTag();
    noResultsLayout.setVisibility(View.GONE);
    View target;
    // Tag 1 opens the keyword field by clicking it. Tag 2 marks filters active before clicking the
    // clear-filters text, so clearFilters does not skip. Any other tag reruns the search.
    switch (tag) {
      case 1:
        target = keywordEdit;
        break;
      case 2:
        setFiltersActive(true);
        target = clearFiltersView;
        break;

      default:
        locationChanged = false;
        performSearch();
        return;
    }
    target.callOnClick();
  }

  /**
   * A picked suggestion replaces the keyword and searches at once, without collapsing the bar.
   */
  private void applyKeywordSuggestion(final String keyword) {
    keywordEdit.setText(keyword);
    keywordEdit.setSelection(keywordEdit.getText().length());
    findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
    performSearch();
  }

  /**
   * If the field text still matches the stored description, compared on at most its first 25
   * characters, the place is kept. Otherwise the entry at position 1 of the suggestion list, the
   * first one after the geolocation row, becomes the place. The keyword is stored unless it is the
   * placeholder, then the search runs and the bar collapses.
   */
  private boolean onLocationEditorAction(final TextView v,
                                         final int actionId,
                                         final KeyEvent event) {
    if (!keywordEdit.getText().toString().equals(getString(R.string.text_results))) {
      HelperUtils.putPreference("arg_q", keywordEdit.getText().toString());
    }
    String finalLocation = HelperUtils.getPreference("place_desc");
    if (finalLocation.length() > 25) {
      finalLocation = finalLocation.substring(0, 25);
    }
    if (locationEdit.getText().toString().equals(finalLocation)) {
      locationEdit.clearFocus();
    } else {
      final LocationSuggestAdapter adapter =
          (LocationSuggestAdapter) locationSuggestionsRecycler.getAdapter();
      // The cast holds because locationAdapter always builds a LocationSuggestAdapter.
      final LocationSuggest place = adapter.getItem(1);
      HelperUtils.putPreference("arg_place", place.getId());
      HelperUtils.putPreference("arg_lat", "");
      HelperUtils.putPreference("arg_lon", "");
      HelperUtils.putPreference("current_location", "");
      HelperUtils.putPreference("place_desc", place.getDescription());
      locationEdit.clearFocus();
      locationEdit.setText(place.getDescription());
    }
    HelperUtils.hideKeyboard(locationEdit);
    locationChanged = false;
    performSearch();
    keywordBackButton.callOnClick();
    return true;
  }

  /**
   * The geolocation row is recognised by its description text and starts the permission and
   * location request. Any other row becomes the place by its id, with coordinates and distance
   * cleared, and the search runs at once.
   */
  private void onLocationSuggestionSelected(final LocationSuggest item) {
    if (!keywordEdit.getText().toString().equals(getString(R.string.text_results))) {
      HelperUtils.putPreference("arg_q", keywordEdit.getText().toString());
    }
    if (item.getDescription().equals(getString(R.string.get_gelocation))) {
      requestCurrentLocation();
    } else {
      searchParams.setPlaceId(item.getId());
      HelperUtils.putPreference("arg_place", item.getId());
      HelperUtils.putPreference("arg_lat", "");
      HelperUtils.putPreference("arg_lon", "");
      HelperUtils.putPreference("current_location", "");
      HelperUtils.putPreference("place_desc", item.getDescription());
      locationEdit.setText(item.getDescription());
      locationChanged = false;
      performSearch();
      keywordBackButton.callOnClick();
    }
  }

  /**
   * Collapses the bar back to display mode. It calls expandSearchBar and then overrides that
   * method's sizes, padding and visibility, reconnects the location field's end to the filters
   * button, and rebuilds the chips. The placeholder keyword is stored as an empty arg_q, and an
   * empty location shows the whole-country text.
   */
  private void restoreSearchBar(final View view) {
    findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
    searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    expandSearchBar();
    findViewById(R.id.results_keyword_background).setVisibility(View.GONE);
    findViewById(R.id.results_location_div).setVisibility(View.GONE);
    locationSuggestionsRecycler.setVisibility(View.GONE);
    searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    locationEdit.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    backButton.setVisibility(View.VISIBLE);
    filtersButton.setVisibility(View.VISIBLE);
    keywordBackButton.setVisibility(View.GONE);
    ((ImageView) findViewById(
        R.id.results_location_ic)).setVisibility(View.GONE);
    tagsRecycler.setVisibility(View.VISIBLE);

    // 8 dp in pixels, used as the location field's bottom padding.
    final int personal =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
            getResources().getDisplayMetrics()));
    final int padding16 =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            getResources().getDisplayMetrics()));

    locationEdit.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    final ConstraintSet set = new ConstraintSet();
    set.setHorizontalBias(R.id.results_location, 0f);
    locationEdit.setPadding(padding16, 0, 0, personal);
    keywordEdit.setPadding(padding16, HelperUtils.dpToPx(9), 0, 0);
    locationEdit.setTextSize(12f);
    keywordEdit.setTextSize(16f);
    keywordEdit.setAlpha(1f);
    locationEdit.setTextColor(getResources().getColor(R.color.text_default_white));
    locationEdit.setFocusableInTouchMode(false);
    locationEdit.clearFocus();
    keywordEdit.setFocusableInTouchMode(false);
    if (keywordEdit.getText().toString().isEmpty()) {
      keywordEdit.setText(getString(R.string.text_results));
    }
    locationEdit.setText(HelperUtils.getPreference("place_desc"));
    keywordEdit.clearFocus();
    HelperUtils.hideKeyboard(keywordEdit);
    HelperUtils.putPreference("arg_q",
        keywordEdit.getText().toString().equals(getString(R.string.text_results))
            ? ""
            : keywordEdit.getText().toString());
    if (locationEdit.getText().toString().isEmpty()) {
      locationEdit.setText(getString(R.string.all_mx));
    }
    locationEdit.setOnClickListener(createExpandSearchListener());
    keywordEdit.setOnClickListener(createExpandSearchListener());
    if (!ProfileInfo.isLoggedIn()) {
      findViewById(R.id.results_alert).setVisibility(View.VISIBLE);
    }
    final ConstraintSet initSet = new ConstraintSet();
    initSet.clone((ConstraintLayout) locationEdit.getParent());
    initSet.connect(R.id.results_location, ConstraintSet.END, R.id.results_filters,
        ConstraintSet.START, 0);
    initSet.applyTo((ConstraintLayout) locationEdit.getParent());
    refreshResults();
    findViewById(R.id.results_location_clean).setVisibility(View.GONE);
    keywordCleanButton.setVisibility(View.GONE);
  }

  /**
   * The isAdded check keeps the dialog from being shown a second time while it is already added,
   * which the fragment manager would reject.
   */
  private void showSavedSearchesDialog(final View view) {
    if (!savedSearchesDialog.isAdded()) {
      AnalyticsTracker.Companion.sendEvent("saved_searches", "click", "open", true);
      savedSearchesDialog.show(getSupportFragmentManager(), "SavedSearchesDialog");
    }
  }

  /**
   * Set on the minimum wheel only; the maximum wheel is rebuilt once scrolling reaches the idle
   * state.
   */
  private void onSalaryScroll(final NumberPicker picker, final int state) {
    salaryMinActive = state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE;
    if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
      refreshMaxSalaryValues();
    }
    maxSalaryPicker.setWrapSelectorWheel(false);
  }

  private void setFiltersActive(final boolean active) {
    if (active) {
      filtersActive = true;
      clearFiltersView.setTextColor(getResources().getColor(R.color.content_900_ink));
    } else {
      filtersActive = false;
      clearFiltersView.setTextColor(getResources().getColor(R.color.content_400_ink));
    }
  }

  private void onSalaryMinChanged(final NumberPicker picker, final int before, final int after) {
    onSalaryPickerChanged(picker);
  }

  private View.OnClickListener createApplyFiltersListener() {
    return this::applyFilters;
  }

  private void onSalaryMaxChanged(final NumberPicker picker, final int before, final int after) {
    onSalaryPickerChanged(picker);
  }

  /**
   * The dialog cannot be dismissed by tapping outside it. "Yes" opens the location settings and
   * "no" just closes it.
   */
  private void showLocationSettingsDialog() {
    final AlertDialog.Builder builder =
        new AlertDialog.Builder(this,
            android.R.style.Theme_Material_Light_Dialog_Alert);
    builder.setMessage(getString(R.string.set_location)).setCancelable(false)
        .setPositiveButton(getString(R.string.si), this::openLocationSettings)
        .setNegativeButton(getString(R.string.no), SearchResultsActivity::cancelDialog);
    builder.create().show();
  }

  /**
   * The loading and finished states drive the shared loading indicator. Success builds a new
   * category adapter without attaching it; openFilters, tab 0 and resetFilterUi attach it later.
   */
  private void onResultsState(final CategoriesState state) {
    if (state != null) {
      if (state instanceof CategoriesState.Loading) {
        showLoading();
      } else if (state instanceof CategoriesState.Success) {
        hideLoading();
        final CategoriesState.Success data = (CategoriesState.Success) state;
        categories = data.getCategories();
        filterAdapter = new CategoryAdapter(categories,
            "", createCategoryListener());
      } else if (state instanceof CategoriesState.Error) {
        hideLoading();
      }
    }
  }

  private CategoryAdapter.OnCategorySelectedListener createCategoryListener() {
    return this::onCategorySelected;
  }

  /**
   * Opens the bar for editing with the keyword field focused. The keyword field is emptied when it
   * shows the placeholder or when the stored arg_q is empty. The location shows the stored
   * description or a prompt, and taps on the location now go to onLocationFieldFocused. An open
   * location suggestion list is closed first.
   */
  private void expandLocationSearch(final View view) {
    findViewById(R.id.results_location_div).setVisibility(View.VISIBLE);
    findViewById(R.id.results_keyword_background).setVisibility(View.VISIBLE);
    findViewById(R.id.results_alert).setVisibility(View.GONE);
    if (locationSuggestionsRecycler.getVisibility() == View.VISIBLE) {
      locationSuggestionsRecycler.setVisibility(View.GONE);
      searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    }
    if (HelperUtils.getPreference("arg_q").isEmpty()
        || keywordEdit.getText().toString().equals(getString(R.string.text_results))) {
      keywordEdit.setText("");
    }
    if (HelperUtils.getPreference("place_desc").isEmpty()) {
      locationEdit.setText(getString(R.string.text_search_location));
    } else {
      locationEdit.setText(HelperUtils.getPreference("place_desc"));
    }
    locationEdit.setOnClickListener(createLocationFieldListener());
    // The location field takes the keyword field's current width, so both fields line up in edit
    // mode.
    locationEdit.getLayoutParams().width = keywordEdit.getWidth();
    keywordEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_back_white),
        null,
        getResources().getDrawable(R.drawable.ic_clear_blue),
        null);
    keywordEdit.setFocusableInTouchMode(true);
    keywordEdit.setOnClickListener(null);
    keywordEdit.setSelection(keywordEdit.getText().length());
    keywordEdit.requestFocus();
    keywordEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    locationEdit.setFocusableInTouchMode(false);
    locationEdit.clearFocus();
    final InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(keywordEdit,
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }
    expandSearchBar();
  }

  /**
   * True only when both fields are empty or show a placeholder: the keyword matches the hint, the
   * results text or "", and the location matches the prompt, the whole-country text or "". For
   * example, an empty keyword with a city in the location returns false.
   */
  private boolean isSearchEmpty() {
    final String keyword = keywordEdit.getText().toString();
    final String place = locationEdit.getText().toString();
    final ArrayList<Integer> flags = new ArrayList<>();
    flags.clear();
    if (keyword.equals(getString(R.string.search_keyword_hint))
        || keyword.equals(getString(R.string.text_results))
        || keyword.equals("")) {
      flags.add(1);
    }
    if (place.equals(getString(R.string.text_search_location))
        || place.equals(getString(R.string.all_mx))
        || place.equals("")) {
      flags.add(2);
    }
    return flags.size() == 2;
  }

  /**
   * Rebuilds the stored list from the cards already in the adapter, appends the new page and
   * renders everything. Nothing happens when either list is null.
   */
  private void appendResults(final ModelResultJobAd result) {
    if (result.getJobAdList() != null && searchResults.getJobAdList() != null) {
      final List<JobAd> shown = new ArrayList<>(resultsAdapter.getList());
      searchResults.getJobAdList().clear();
      searchResults.getJobAdList().addAll(shown);
      searchResults.getJobAdList().addAll(result.getJobAdList());
      if (result.getAbTestName() != null && result.getAbTestDescription() != null) {
        resultsAdapter.setTrackCTR(result.getAbTestName(), result.getAbTestDescription());
      }
      resultsRenderer.render(searchResults.getJobAdList());
    }
  }

  private void sendFilterAnalytics() {
    if (filtersChanged) {
      filtersChanged = false;
      for (final Map.Entry<String, String> entry : appliedFilters.entrySet()) {
        AnalyticsTracker.Companion.sendEvent("filters",
            entry.getKey(),
            entry.getValue(), true);
      }
    }
  }

  private View.OnClickListener createLocationFieldListener() {
    return this::onLocationFieldFocused;
  }

  /**
   * Fewer than 30 jobs hides the list footer, and 30 or more shows it; for example, 29 hides it
   * and 30 shows it.
   */
  private void updateFooter(final int count) {
    if (count < 30) {
      resultsAdapter.hideFooter();
    } else {
      resultsAdapter.showFooter();
    }
  }

  private LocationSuggestionsCallback createSuggestionsCallback() {
    return this::updateLocationSuggestions;
  }

  /**
   * Only a 200 result with request code 0, the code used for forwarded apply flow results, counts
   * as a success.
   */
  private boolean isSuccessCode(final int resultCode, final int requestCode) {
    return resultCode == 200 && requestCode == 0;
  }

  /**
   * Runs on each change while the location field has focus. Text longer than two characters asks
   * for suggestions on the part before the first comma; for example, "Centro, Sur" looks up
   * "Centro". Shorter text shows only the two fixed rows. The clear button is shown or hidden
   * depending on whether the field is empty.
   */
  private TextWatcher createLocationTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start,
                                    final int count,
                                    final int after) {
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start,
                                final int before, final int count) {
        if (s.toString().length() > 2 && locationEdit.isFocused()) {
          if (s.toString().contains(",")) {
            final String[] separated = s.toString().split(",");
            locationSuggester.suggest(separated[0]);
          } else {
            locationSuggester.suggest(s.toString());
          }
        } else if (s.toString().length() < 3 && locationEdit.isFocused()) {
          locationSuggestionsRecycler.setLayoutManager(
              new LinearLayoutManager(getApplicationContext()));
          final ArrayList<LocationSuggest> list = new ArrayList<>();
          final LocationSuggest locationItem =
              new LocationSuggest("", "", "", "", "", "", "",
                  "", "", "", getString(R.string.get_gelocation),
                  "", "", 0, null);
          list.add(0, locationItem);
          final LocationSuggest location =
              new LocationSuggest("", "", "", "", "", "",
                  "", "", "", "", getString(R.string.all_mx), "", "", 0, null);
          list.add(location);
          locationSuggestionsRecycler.setAdapter(locationAdapter(list));
          locationSuggestionsRecycler.setHasFixedSize(true);
          locationSuggestionsRecycler.setVisibility(View.VISIBLE);
        }
        if (s.length() < 1) {
          findViewById(R.id.results_location_clean).setVisibility(View.GONE);
          if (isSearchEmpty()) {
            ViewUtils.shake(locationSuggestionsRecycler, 20);
          }
        } else {
          findViewById(R.id.results_location_clean).setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(final Editable s) {
      }
    };
  }

  /**
   * Brings the filter panel back in line with the search in searchResults. It hides every tab
   * icon, marks filters inactive, rebuilds the salary wheels and selects the current category. It
   * then recreates the job type adapter with "0" selected and the time adapter with the current
   * time, and selects tab 0.
   */
  private void resetFilterUi() {
    for (int x = 0; x < filtersTabs.getTabCount(); x++) {
      final ImageView imageView = filtersTabs.getTabAt(x).getCustomView().findViewById(R.id.tab_facet_icon);
      imageView.setVisibility(View.GONE);
      setFiltersActive(false);
    }
    setupSalaryPickers();
    updateSalaryText();
    if (filterAdapter != null) {
      filterAdapter.setSelectedCategory(searchResults.getSearch().getCategory());
    }
    jobTypeAdapter =
        new CatalogFilterAdapter(LookUpCatalogs.getJobTypes(getApplicationContext()), "0", 2,
            createJobTypeListener());
    timeRangeAdapter =
        new CatalogFilterAdapter(LookUpCatalogs.getTimeRanges(getApplicationContext()),
            searchResults.getSearch().getTime(),
            3,
            createPublicationDateListener());
    resultsList.setAdapter(filterAdapter);
    if (resultsList.getAdapter() != null) {
      resultsList.getAdapter().notifyDataSetChanged();
    }
    filtersTabs.getTabAt(0).select();
  }

  /**
   * Sends the location analytics event for the current search distance.
   *
   * @param autoSearch true when the search returned results; otherwise the label gets the "_0"
   *                   suffix.
   */
  private void trackLocationSearch(final boolean autoSearch) {
    final String location = HelperUtils.getPreference("current_location");
    final String defaultLocation = HelperUtils.getPreference("old_location");
    String analytics = "";
    // Labels are built from the stored distance. For example, "50" gives "location_50", or
    // "location_50_0" for a failed search. "200" with an old value saved gives
    // "location_200_auto", or "location_200_auto_0" on failure. When no distance is stored, no
    // event is sent.
    if (autoSearch) {
      if (!defaultLocation.isEmpty() && "200".equals(location)) {
        analytics = "location_?".replace("?", location) + "_auto";
      } else if (!location.isEmpty()) {
        analytics = "location_?".replace("?", location);
      }
    } else if (!defaultLocation.isEmpty() && "200".equals(location)) {
      analytics = "location_?".replace("?", location) + "_auto" + "_0";
    } else if (!location.isEmpty()) {
      analytics = "location_?".replace("?", location) + "_0";
    }
    if (!analytics.isEmpty()) {
      AnalyticsTracker.Companion.sendEvent("job", "search", analytics, true);
    }
  }

  private View.OnClickListener createClearFiltersListener() {
    return this::clearFilters;
  }

  private View.OnClickListener createRetryListener() {
    return this::onNoResultsAction;
  }

  private View.OnClickListener createClearLocationListener() {
    return this::clearLocation;
  }

  private KeywordSuggestAdapter.KeywordSuggestAction createSuggestionSelectListener() {
    return this::applyKeywordSuggestion;
  }


  private View.OnClickListener createClearKeywordListener() {
    return this::clearKeyword;
  }

  private TextView.OnEditorActionListener createLocationEditorListener() {
    return this::onLocationEditorAction;
  }

  private CatalogFilterAdapter.OnCatalogItemSelectedListener createPublicationDateListener() {
    return this::onPublicationDateSelected;
  }

  /**
   * Wraps the selection handler as a Kotlin function type, which is the form the adapter takes.
   */
  private Function1<LocationSuggest, Unit> createLocationItemListener() {
    return item -> {
      onLocationSuggestionSelected(item);
      return Unit.INSTANCE;
    };
  }

  private LocationSuggestAdapter locationAdapter(final List<LocationSuggest> list) {
    final LocationSuggestAdapter adapter = new LocationSuggestAdapter(createLocationItemListener());
    adapter.addItems(list);
    return adapter;
  }

  private View.OnClickListener createBackListener() {
    return this::restoreSearchBar;
  }

  /**
   * Handles error codes from a favorite call: "JAF" marks the job as a favorite, "TKE" passes the
   * message to the expired-token handling, "403-1" and "MYS-2" start reauthentication, and
   * anything else shows the message in a snackbar. The loading indicator is hidden first in every
   * case.
   */
  private void handleJobActionError(final JobAd job, final String code, final String desc) {
    hideLoading();
    switch (code) {
      case "JAF":
        job.setFavorite(true);
        break;
      case "TKE":
        HelperUtils.handleExpiredToken(this, desc);
        break;
      case "403-1":
      case "MYS-2":
        new SessionTasks.ReauthTask(this, true).execute();
        break;
      default:
        showSnackbar(resultsRecycler, desc);
        break;
    }
  }

  /**
   * Rebuilds the maximum wheel for the current minimum. It keeps the previously shown maximum
   * label if that label is still offered; otherwise the wheel goes to position 0. The labels are
   * cleared before the range changes, so the old array never has to cover the new range. For
   * example, if the old label is at position 1 of the new list, the wheel moves to 1.
   */
  private void refreshMaxSalaryValues() {
    String min = "";
    if (maxSalaryPicker.getDisplayedValues() != null) {
      min = maxSalaryPicker.getDisplayedValues()[maxSalaryPicker.getValue()];
    }
    final int minIntervalPosition = minSalaryPicker.getValue();
    final String[] maxValues = salaryHelper.getMaxValues(minIntervalPosition);
    maxSalaryPicker.setDisplayedValues(null);
    maxSalaryPicker.setMinValue(0);
    maxSalaryPicker.setMaxValue(maxValues.length - 1);
    maxSalaryPicker.setWrapSelectorWheel(false);
    maxSalaryPicker.setFormatter(salaryFormatter);
    maxSalaryPicker.setDisplayedValues(maxValues);
    int position = 0;
    if (min.length() > 0) {
      for (int x = 0; x < maxValues.length; x++) {
        if (maxValues[x].equals(min)) {
          position = x;
          break;
        }
      }
    }
    maxSalaryPicker.setValue(position);
    updateSalaryText();
  }

  /**
   * Listener to handle if job is now a favorite or a unfavorite and to handle some errors regarding
   * that.
   *
   * @param job      JobAd.
   * @param position The position.
   * @return FavoriteCallback.
   */
  private FavoriteCallback createFavoriteListener(final JobAd job,
                                                  final int position) {
    // On success, the job object, the local favorite store and the row are all updated. The
    // favorite-added analytics label depends on the origin.
    return new FavoriteCallback() {
      @Override
      public void onError(final String code, final String message) {
        handleJobActionError(job, code, message);
      }

      @Override
      public void onFavoriteRemoved(final String id) {
        job.setFavorite(false);
        final FavoritePersistence dsMethods = new FavoritePersistence(SearchResultsActivity.this);
        dsMethods.removeFavorite(job.getId());
        resultsAdapter.notifyItemChanged(position);
        hideLoading();
      }

      @Override
      public void onFavoriteAdded(final String id) {

        if (origin.equals("abe_search")) {
          AnalyticsTracker.Companion.sendEvent("job",
              "set_favorite",
              "direct_abe_search",
              true);
        } else if (origin.equals("recent_searches_all")) {
          AnalyticsTracker.Companion.sendEvent("job",
              "set_favorite",
              "direct_search_recent",
              true);
        } else {
          AnalyticsTracker.Companion.sendEvent("job",
              "set_favorite",
              "direct_search",
              true);
        }

        job.setFavorite(true);
        final FavoritePersistence dsMethods = new FavoritePersistence(SearchResultsActivity.this);
        dsMethods.addFavorite(job.getId());
        resultsAdapter.notifyItemChanged(position);
        hideLoading();
      }
    };
  }

  /**
   * The share event label comes from the origin: "abe_search" stays as it is,
   * "recent_searches_all" becomes "direct_search_recent", and anything else becomes
   * "direct_search".
   */
  private void trackShare() {
    String analytics;
    switch (origin) {
      case "abe_search":
        analytics = "abe_search";
        break;
      case "recent_searches_all":
        analytics = "direct_search_recent";
        break;
      default:
        analytics = "direct_search";
        break;
    }
    AnalyticsTracker.Companion.sendEvent("job", "share", analytics, true);
  }

  /**
   * Click-through events are sent only for the "search" and "recent_searches_all" origins. Any
   * failure while building or sending them is logged, and the detail screen still opens. The
   * intent carries both list positions so the returned result can update the right card.
   */
  @Override
  public void onAdClick(final JobAd job, final int i) {
    if (origin.equals("search") || origin.equals("recent_searches_all")) {
      try {
        final SharedPreferences setSharedPreferences =
            getSharedPreferences("utilities", Context.MODE_PRIVATE);
        // The test description comes from shared preferences, while the test name is the one from
        // the launch intent.
        final String abtestDescription =
            setSharedPreferences.getString("job_test_description", "");
        final TreeMap<String, String> prop = new TreeMap<>();
        prop.put("type", "job");
        prop.put("k_action", "click");
        prop.put("k_label", "search");
        prop.put("k_isConfidential", job.isConfidential() ? "true" : "false");
        prop.put("k_jobid", String.valueOf(job.getId()));
        prop.put("k_jobType", String.valueOf(job.getJobType()));
        prop.put("k_res", "srp");
        prop.put("k_rank", String.valueOf(job.getRank()));
        prop.put("k_page", String.valueOf(pageNumber));
        prop.put("s_testname", abTestName);
        prop.put("s_testdescription", abtestDescription);
        addSrpTags(job, prop);
        AWSTracking.Companion.sendCTREvent(prop);
      } catch (final Exception e) {
        AppLogger.e(SearchResultsActivity.class.getSimpleName(),
            Log.getStackTraceString(e));
      }
    }
    final Intent intent = new Intent(context, JobDetailActivity.class);
    intent.putExtra("id", String.valueOf(job.getId()));
    intent.putExtra("origin", origin);
    intent.putExtra("originp", originParam);
    intent.putExtra("logo", job.getLogoUrl());
    intent.putExtra("extra_position", i);
    intent.putExtra("extra_fposition", currentPosition);
    intent.putExtra("is_applied", job.isApplied());
    intent.putExtra("rank", job.getRank());
    intent.putExtra("jobType", job.getJobType());
    intent.putExtra("extra_company_profile_id", job.getProfileId());
    intent.putExtra("autoinclusionsource", job.getAutoInclusionSource());

    // agregar k_extended_search
    intent.putExtra("k_extended_search", resultsAdapter.getExpanded());

    if (job.getAffinity() != null && job.getAffinity().getMeta() != null
        && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()) {
      intent.putExtra("affinityBadge", job.getAffinity());
    }
    // REQUEST_DETAIL keeps results from the detail screen out of isSuccessCode, which requires 0.
    startActivityForResult(intent, SearchResultConstants.REQUEST_DETAIL);
  }

  /**
   * The workspace choice is stored in "filtros", which addWorkspaceFilter uses as the chip label.
   */
  @Override
  public void onWorkSpaceSelected(final String id) {
    HelperUtils.putPreference("filtros", id);
    performSearch();
    refreshResults();
  }

  /**
   * Stores the distance, reads the salary bounds from the wheels, and writes them together with
   * the sort and the category to preferences before searching. Setting locationChanged here means
   * a failed search after a distance change is retried with the distance "200".
   */
  @Override
  public void onDistanceButtonClicked(final int distance) {
    locationChanged = true;
    final String newLocation = String.valueOf(distance);
    HelperUtils.putPreference("current_location", newLocation);
    final String order = HelperUtils.getPreference("arg_order");
    final int minPos = minSalaryPicker.getValue();
    final int maxPos = maxSalaryPicker.getValue();
    final String smin = salaryHelper.getSalaryAt(minPos);
    final String smax = salaryHelper.getSalaryAt(minPos + maxPos + 1);

    searchParams.setMinSalary(smin);
    searchParams.setMaxSalary(smax);
    searchParams.setSort(order);
    searchParams.setRatio(newLocation);

    searchResults.setSearch(searchParams);

    setStatusBarColorRes(R.color.base_prim_blue);
    filtersChanged = true;
    // The preferences are written before performSearch, which builds its params from them.
    HelperUtils.putPreference("arg_order", order);
    HelperUtils.putPreference("arg_categ", searchParams.getCategory());
    HelperUtils.putPreference("arg_smin", searchParams.getMinSalary());
    HelperUtils.putPreference("arg_smax", searchParams.getMaxSalary());
    performSearch();
    refreshResults();
  }

  /**
   * Order 1 means relevance and any other value means date, both for the analytics event and for
   * the sort chip label.
   */
  @Override
  public void onOrderSelected(final int order) {
    final String newOrder = String.valueOf(order);
    final int minPos = minSalaryPicker.getValue();
    final int maxPos = maxSalaryPicker.getValue();
    final String smin = salaryHelper.getSalaryAt(minPos);
    final String smax = salaryHelper.getSalaryAt(minPos + maxPos + 1);

    searchParams.setMinSalary(smin);
    searchParams.setMaxSalary(smax);
    searchParams.setSort(newOrder);
    final String sort = order == 1 ? "relevance" : "date";
    AnalyticsTracker.Companion.sendEvent("job", "sort", sort, true);
    searchResults.setSearch(searchParams);
    setStatusBarColorRes(R.color.base_prim_blue);
    locationChanged = false;
    filtersChanged = true;
    HelperUtils.putPreference("arg_order", newOrder);
    HelperUtils.putPreference("arg_categ", searchParams.getCategory());
    HelperUtils.putPreference("arg_smin", searchParams.getMinSalary());
    HelperUtils.putPreference("arg_smax", searchParams.getMaxSalary());
    performSearch();
    refreshResults();
  }

  /**
   * Logged-out users get the login dialog. Otherwise, unless clicks are blocked, the favorite is
   * removed or added depending on its current state, and the callback updates the row.
   */
  @Override
  public void onFavoriteClick(final int jobAdId, final boolean isFavorite, final int position) {
    final JobAd job = resultsAdapter.getItem(position);
    if (!ProfileInfo.isLoggedIn()) {
      JobDetailActivity.createMustLoginDialog(this, true).show();
    } else if (!HelperUtils.isClickBlocked()) {
      showLoading();
      final FavoriteCallback listener = createFavoriteListener(job, position);
      if (job.isFavorite()) {
        new FavoriteService().removeFavorite(this, listener, String.valueOf(job.getId()));
      } else {
        new FavoriteService().addFavorite(this, listener, String.valueOf(job.getId()));
      }
    }
  }

  /**
   * Rewrites the origin field before building the intent: "recent_searches_all" becomes
   * "direct_search_recent", "abe_search" and "direct_abe_search" become "direct_abe_search", and
   * anything else becomes "direct_search". The field keeps the new value, so later origin checks
   * on this screen see it. Logged-out users are sent to the login redirect instead.
   */
  @Override
  public void onApplyClick(final JobAd job, final int i) {
    if (ProfileInfo.isLoggedIn()) {
      final ApplyData data = new ApplyData();
      data.setJobid(job.getId());
      switch (origin) {
        case "search":
        default:
          origin = "direct_search";
          break;

        case "recent_searches_all":
          origin = "direct_search_recent";
          break;

        case "abe_search":
        case "direct_abe_search":
          origin = "direct_abe_search";
          break;
      }
      final Intent formIntent = new Intent(this, ApplyFlowActivity.class);
      formIntent.putExtra("origin", origin);
      formIntent.putExtra("originp", originParam);
      formIntent.putExtra("id", String.valueOf(data.getJobid()));
      formIntent.putExtra("data", data);
      formIntent.putExtra("isFastApply", true);
      formIntent.putExtra("extra_position", i);
      formIntent.putExtra("extra_fposition", currentPosition);
      formIntent.putExtra("jobType", String.valueOf(job.getJobType()));
      formIntent.putExtra("rank", String.valueOf(job.getRank()));
      formIntent.putExtra("scrn", "ResultsSerp");
      formIntent.putExtra("redireccionada", job.getRedirectType());
      formIntent.putExtra("urlexterna", job.getUrlExternal());
      if (job.getAffinity() != null && job.getAffinity().getMeta() != null
          && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()) {
        formIntent.putExtra("affinityBadge", job.getAffinity());
      }
      applyDialog = new ApplyFlowActivity(formIntent, applyListener);
      applyDialog.show(getSupportFragmentManager(), "");
      UXCam.logEvent("apply_job_card");
    } else {
      mx.com.caldalor.utilities.AlertDialog.Companion.jobRedirect2Login(job.getId(), job.isRedirected(), this);
    }
  }

  /**
   * Loads the jobs into the adapter, sets the footer from their count and calls onRenderFinished
   * on the renderer.
   */
  @Override
  public void onJobsReady(final Collection<JobAd> jobs) {
    resultsAdapter.loadItems(jobs);
    updateFooter(jobs.size());
    resultsRenderer.onRenderFinished();
  }

  /**
   * Asks for the page after the last one loaded without changing pageNumber. onJobAdSearch raises
   * it only when that page arrives, so a failed request can be retried for the same page.
   */
  @Override
  public void onViewMoreClick() {
    if (NetworkChecker.isOnline(context)) {
      showLoading();
      loadingMore = true;
      presenter.search(searchResults.getSearch(), pageNumber + 1, "search");
    } else {
      showNoInternetMessage();
    }
  }

  /**
   * Empties the list, reports the location search as failed, and shows the no-results block in one
   * of three forms: no internet, service timeout, or the no-offers view that repeats the keyword.
   * The search's values are written back to preferences so a retry runs the same search.
   */
  @Override
  public void onJobAdError(final String message) {
    hideLoading();
    loadingMore = false;
    // The shown cards are emptied: the no-results block takes their place.
    resultsRenderer.render(new ArrayList<>());
    trackLocationSearch(false);
    bindResults("", Boolean.FALSE, "");
    deleteFacetsButton.setText(R.string.btn_retry);
    deleteFacetsButton.setTag(0);
    restartSearchButton.setTag(0);
    noSearchFoundView.setVisibility(View.GONE);
    noResultsImage.setVisibility(View.VISIBLE);
    noResultsTitle.setVisibility(View.VISIBLE);
    noResultsText.setVisibility(View.VISIBLE);
    deleteFacetsButton.setVisibility(View.VISIBLE);
    if (message.equals(getString(R.string.text_no_internet))) {
      noResultsImage.setImageResource(R.drawable.ic_no_conection);
      noResultsTitle.setText(R.string.error_no_internet_title);
      noResultsText.setText(R.string.error_no_internet_text);
    } else {
      if (message.equals(getString(R.string.error_request_timeout))) {
        noResultsImage.setImageResource(R.drawable.ic_no_service);
        noResultsTitle.setText(R.string.error_no_found_title);
        noResultsText.setText(R.string.error_no_found_text);
      } else if (message.equals(getString(R.string.msg_sin_ofertas))) {
        noSearchFoundText.setText(keywordEdit.getText().toString());
        noSearchFoundView.setVisibility(View.VISIBLE);
        noSearchFoundText.setVisibility(View.VISIBLE);
        noResultsImage.setVisibility(View.GONE);
        noResultsTitle.setVisibility(View.GONE);
        noResultsText.setVisibility(View.GONE);
        deleteFacetsButton.setVisibility(View.GONE);
      }
    }
    noResultsLayout.setVisibility(View.VISIBLE);
    if (searchResults != null) {
      HelperUtils.putPreference("arg_q", searchResults.getSearch().getKeyword());
      HelperUtils.putPreference("arg_loc", searchResults.getSearch().getLocation());
      HelperUtils.putPreference("arg_place", searchResults.getSearch().getPlaceId());
      HelperUtils.putPreference("arg_categ", searchResults.getSearch().getCategory());
      HelperUtils.putPreference("arg_smin", searchResults.getSearch().getMinSalary());
      HelperUtils.putPreference("arg_smax", searchResults.getSearch().getMaxSalary());
      HelperUtils.putPreference("current_location", searchResults.getSearch().getRatio());
    }
    // After a failed search that followed a distance change, the distance is saved as old_location
    // and the search is rerun once with "200". locationChanged is cleared first, so that rerun
    // cannot trigger another one.
    if (locationChanged) {
      locationChanged = false;
      HelperUtils.putPreference("old_location",
          HelperUtils.getPreference("current_location"));
      HelperUtils.putPreference("current_location", "200");
      performSearch();
      refreshResults();
    }
  }

  /**
   * A "view more" answer raises pageNumber and appends the page. Otherwise the stored list is
   * replaced, the A/B test tagging is updated, and the filter and recent-search events are sent.
   * Both paths then track the location search, update the header and hide the no-results block.
   */
  @Override
  public void onJobAdSearch(final ModelResultJobAd results) {
    if (loadingMore) {
      loadingMore = false;
      ++pageNumber;
      appendResults(results);
    } else if (searchResults.getJobAdList() != null) {
      searchResults.getJobAdList().clear();
      if (results.getJobAdList() != null) {
        searchResults.getJobAdList().addAll(results.getJobAdList());
      }
      if (results.getAbTestName() != null && results.getAbTestDescription() != null) {
        resultsAdapter.setTrackCTR(results.getAbTestName(), results.getAbTestDescription());
      }
      resultsRenderer.render(searchResults.getJobAdList());
      sendFilterAnalytics();
      sendScreenAnalytics();
    }
    trackLocationSearch(true);
    bindResults(results.getTotalDocs(), results.getExpanded(), HelperUtils.getPreference("place_desc"));
    noResultsLayout.setVisibility(View.GONE);
    hideLoading();
  }

  /**
   * Share results are only counted. Everything else, including apply flow results forwarded with
   * request code 0, goes to handleActivityResult.
   */
  @Override
  public void onActivityResult(final int requestCode,
                               final int resultCode,
                               final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == Actions.ACTION_SHARE) {
      trackShare();
    } else {
      handleActivityResult(resultCode, data, requestCode);
    }
  }

  /**
   * Every press first sets the result, carrying currentPosition and backResultCode, and empties
   * the cache directory. It then closes the innermost open layer: the filter panel first, then the
   * location suggestions, and only otherwise the screen. Before finishing, a login alert flag of 1
   * is reset and the splash screen is started.
   */
  @Override
  public void onBackPressed() {
    final Intent resultIntent = new Intent();
    resultIntent.putExtra("extra_position", currentPosition);
    setResult(backResultCode, resultIntent);
    HelperUtils.deleteDir(getCacheDir());
    if (filtersLayout.getVisibility() == View.VISIBLE) {
      filtersLayout.setVisibility(View.GONE);
      setStatusBarColorRes(R.color.base_prim_blue);
    } else if (locationSuggestionsRecycler.getVisibility() == View.VISIBLE) {
      locationSuggestionsRecycler.setVisibility(View.GONE);
      searchBar.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      locationEdit.setOnClickListener(createExpandSearchListener());
      keywordBackButton.callOnClick();
    } else {
      if (keywordEdit.getText().toString().equals(getString(R.string.text_results))) {
        HelperUtils.putPreference("arg_q", "");
      }
      if (HelperUtils.getIntPreference("login_alert") == 1) {
        HelperUtils.putIntPreference("login_alert", 0);
        final Intent doLogin = new Intent(this, Splash.class);
        startActivity(doLogin);
      }
      finish();
    }
  }

  /**
   * Sets the status bar colour before super.onCreate. The intent extras must be read before
   * initViews, which uses searchResults. The launch flags then choose the first screen state: no
   * connection, no results and no service each show a matching error and send a metric; otherwise
   * the header is bound from the results passed in.
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    setStatusBarColorRes(R.color.base_prim_blue);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_results);
    viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
    urlLauncher = new ExternalUrlOpener(this, this);
    context = this;
    AnalyticsTracker.Companion.sendScreen(this,
        "search_result", true);
    HelperUtils.putIntPreference("launch_recent", 2);
    final Bundle extras = getIntent().getExtras();
    final FavoritePersistence pkm = new FavoritePersistence(this);
    pkm.update(LifecycleOwnerKt.getLifecycleScope(this));
    if (extras != null) {
      noConnection = extras.getBoolean("no_connected");
      hasNoResults = extras.getBoolean("no_results");
      noService = extras.getBoolean("no_service");
      searchResults = extras.getParcelable("results");
      origin = extras.getString("origin");
      title = extras.getString("title");
      originParam = extras.getString("originp");
      currentPosition = extras.getInt("extra_fposition", -1);
      abTestName = extras.getString("abtest", "");
      abTestDescription = extras.getString("abtestdesc", "");
      recentSearch =
          getIntent().getParcelableExtra("recentSearch");
    }
    // context and title are already set, so the toolbar shows the title from the extras.
    setupToolbar((Activity) context, title, true);
    savedSearchesDialog = new SavedSearchesDialog();
    initViews();
    setupSalaryPickers();

    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

    // The suggesters are created after initViews. That is enough because the field texts were set
    // there before the watchers were attached, so setup asks for no suggestions.
    keywordSuggester = new KeywordSuggester(createSuggestionsListener());
    locationSuggester = new LocationSuggester(createSuggestionsCallback());
    if (noConnection) {
      noConnection = false;
      GRPCClient.Companion.instance().sendMetricsSearch("service_unavailable");
      onJobAdError(getString(R.string.text_no_internet));
    } else if (hasNoResults) {
      hasNoResults = false;
      GRPCClient.Companion.instance().sendMetricsSearch("no_jobs_found");
      onJobAdError(getString(R.string.msg_sin_ofertas));
    } else {
      if (!noService) {
        bindResults(searchResults.getTotalDocs(),
            searchResults.getExpanded(),
            HelperUtils.getPreference("place_desc"));
      } else {
        noService = false;
        GRPCClient.Companion.instance().sendMetricsSearch("service_unavailable");
        onJobAdError(getString(R.string.error_request_timeout));
      }
    }
    observeViewModel();
  }

  /**
   * The menu is shown only to logged-out users; logged-in users get the default menu.
   */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    if (!ProfileInfo.isLoggedIn()) {
      getMenuInflater().inflate(R.menu.menu_result, menu);
      return true;
    } else {
      return super.onCreateOptionsMenu(menu);
    }
  }

  /**
   * The saved-searches item opens the same dialog as the alert icon. The filters item clicks the
   * filters button to open the panel.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();
    if (id == android.R.id.home) { // Home
      onBackPressed();
      return true;
    } else if (id == R.id.emailSubscribe) { // Search
      if (!savedSearchesDialog.isAdded()) {
        AnalyticsTracker.Companion.sendEvent("saved_searches",
            "click",
            "open",
            true);
        savedSearchesDialog.show(getSupportFragmentManager(), "SavedSearchesDialog");
      }
      return true;
    } else if (id == R.id.filtersMenu) {
      filtersButton.callOnClick();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * A grant reruns requestCurrentLocation, which now passes its permission check and fetches the
   * location. A denial collapses the bar and restores the location field's click handler.
   */
  @Override
  public void onRequestPermissionsResult(final int requestCode,
                                         final String[] permissions,
                                         final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case SearchResultConstants.MY_PERMISSIONS_REQUEST_LOCATION: {
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          if (androidx.core.content.ContextCompat.checkSelfPermission(this,
              Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
          }
        } else {
          keywordBackButton.callOnClick();
          locationEdit.setOnClickListener(createExpandSearchListener());
        }
      }
      break;
      default:
        break;
    }

  }

  @Override
  public void onShareClick(final JobAd jobListResult) {
    final Intent share = HelperUtils.createShareIntent(this,
        "https://www.jobsite.example/empleo/oferta/" + jobListResult.getId() + "/?share=mcandroid",
        getResources().getString(R.string.app_name));
    // This request code is what onActivityResult checks to send the share event, whatever the
    // share outcome.
    startActivityForResult(share, Actions.ACTION_SHARE);
  }

  /**
   * Sets the wheels from salary strings. The minimum wheel goes to the index of the minimum, and
   * the maximum wheel to the offset maxIndex - minIndex - 1, which updateSalaryText reverses. For
   * example, a minimum at index 2 and a maximum at index 5 give offset 2, and 2 + 2 + 1 = 5. An
   * empty maximum selects the last entry, and a negative offset becomes 0.
   */
  public void setSalaryRange(final String minLimit, final String maxLimit) {
    final int minPos = salaryHelper.indexOf(minLimit);
    minSalaryPicker.setValue(minPos);
    refreshMaxSalaryValues();
    int maxPos = salaryHelper.indexOf(maxLimit) - minPos;
    --maxPos;
    if (maxLimit.length() == 0) {
      maxPos = maxSalaryPicker.getDisplayedValues().length - 1;
    }
    if (maxPos < 0) {
      maxPos = 0;
    }
    maxSalaryPicker.setValue(maxPos);
    maxSalaryPicker.setWrapSelectorWheel(false);
  }
}
