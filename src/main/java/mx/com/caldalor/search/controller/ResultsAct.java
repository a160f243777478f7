/*
 * Drives an Android job-search results screen. It shows the job cards passed in through the
 * intent, a collapsible keyword-and-location bar with suggestions, a filter panel with category,
 * salary, job-type and publication-time tabs, and a row of removable filter tags. Each user choice
 * is written into SkillTagUtils preferences, and often into searchParams, before runSearch asks
 * the SearchResultsPresenter for page 1. The presenter answers through onJobAdSearch or
 * onJobAdError, which re-render the cards, update the list header and send analytics. The results
 * field is read by most handlers, so the intent must supply it before initViews runs. Paging,
 * favorites, sharing, the job detail screen and the apply dialog report back through
 * onViewMoreClick, FavoriteCallback and onActivityResult.
 */
package mx.com.caldalor.search.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.search.adapter.KeywordSuggestAdapter;
import mx.com.caldalor.search.adapter.LocationSuggestAdapter;

import mx.com.caldalor.analytics.AnalyticsTracker;

import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity;

import mx.com.caldalor.core.model.apply.ApplyData;

import mx.com.caldalor.helper.BaseDetailActivity;
import mx.com.caldalor.helper.IntentHelper;
import mx.com.caldalor.utils.SkillTagUtils;
import mx.com.caldalor.utils.Actions;

import mx.com.caldalor.favorites.util.FavoriteCallback;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.uxcam.UXCam;

import mx.com.caldalor.utils.tagManager.AWSTracking;

import mx.com.caldalor.favorites.util.FavoriteService;

import mx.com.caldalor.favorites.util.FavoritePersistence;

import mx.com.caldalor.helpers.NetworkChecker;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.jobads.adapter.JobsAdapter;

import mx.com.caldalor.logging.LogHelper;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.catalogs.CategoriesItem;
import mx.com.caldalor.helper.catalogs.CategoriesRepository;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;
import mx.com.caldalor.job.controller.JobDetailActivity;

import mx.com.caldalor.search.model.ResultTag;
import mx.com.caldalor.search.model.Search;
import mx.com.caldalor.core.model.suggestions.LocationSuggest;
import mx.com.caldalor.search.model.RecentSearch;
import mx.com.caldalor.search.SearchResultConstants;

import mx.com.caldalor.core.model.jobad.JobAd;
import mx.com.caldalor.jobads.model.JobAdsKt;
import mx.com.caldalor.jobads.model.ModelResultJobAd;

import mx.com.caldalor.jobads.view.JobAdView;

import mx.com.caldalor.helpers.ContextHelper;
import mx.com.caldalor.account.SessionTasks;

import mx.com.caldalor.core.network.otel.controller.GRPCClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the job card actions, the JobAdView search callbacks and the listeners of the
 * distance and work-space bottom sheets. Those components therefore call straight back into this
 * activity, and every answer lands on the main screen state held in the fields below.
 */
@Instrumented
public class ResultsAct extends BaseDetailActivity implements JobsAdapter.OnActionsClickListener, JobAdView, SearchScreen, DistanceModalBottomSheetDialog.DistanceModalBottomSheetListener, WorkSpaceBottomSheet.Listener, RendererHost {

    /**
     * Current result set. Its Search is what the bar, tags and pickers display, and runSearch
     * replaces it before each request. setupSearchViews, resetFilters, addCategoryTags and
     * addSalaryTag read it without a null check, so it has to arrive in the intent extras.
     */
    private ModelResultJobAd results;

    private RecyclerView resultsRecycler;
    private JobsAdapter jobsAdapter;

    private Context context;

    private ConstraintLayout noResultsLayout;
    private ImageView noFoundImage, keywordBackButton, filtersButton;
    private ImageView keywordCleanButton;
    /**
     * Recent search taken from the intent, or null when none was passed; trackSearchResults hands
     * it to RecentSearchesManager when a logged-in user's results are saved.
     */
    private RecentSearch recentSearch = null;
    /**
     * Opens the external URL of a redirect-type job after a successful apply; see
     * handleApplyResult.
     */
    private UrlOpener redirectHandler = null;
    private TextView noFoundTitle, deleteFacetsButton, restartSearchButton, noFoundText, noSearchFoundText;
    private View noSearchFound;
    private TextView cleanFiltersButton;
    private NestedScrollView filtersScroll;
    private LinearLayout salaryLayout;

    private RecyclerView facetsList;
    private RecyclerView locationList;
    private RecyclerView tagsList;
    private LinearLayout filtersBackground;
    private ConstraintLayout filtersDialog;
    private ConstraintLayout searchBar;
    private FusedLocationProviderClient locationClient;

    /**
     * Created once in onCreate and shown from the menu or the alert icon; both paths check isAdded
     * first so a second tap does not add it twice.
     */
    private SavedSearchesDialog savedSearchesDialog;
    private EditText keywordInput, locationInput;
    private Button applyFiltersButton;
    private ImageView backButton;
    private SalaryRanges salaryRanges;
    private CategoryAdapter categoriesAdapter;
    private CatalogFilterAdapter jobTypeAdapter, timeRangeAdapter;
    private TabLayout filtersTabs;
    private NumberPicker minSalaryPicker, maxSalaryPicker;
    private TextView salaryIndicator;
    /**
     * Latest value per filter kind, under the keys salary, work_type, category and
     * publication_date. As a TreeMap, trackFilters sends the entries in key order. Entries are
     * only added or overwritten, so each tracked search resends every filter chosen on this screen
     * so far.
     */
    private final TreeMap<String, String> filterEvents = new TreeMap<>();

    private KeywordSuggester keywordSuggester;
    private LocationSuggester locationSuggester;
    private ResultsRenderer resultsDecorator;
    private ApplyFlowActivity applyDialog;

    private String abTestName, abTestDescription;
    private String origin = "";
    private String originParent = "";

    private String title;
    /**
     * Position handed in as extra_fposition, -1 when absent. It is returned in extra_position on
     * back, forwarded to the detail and apply screens, and replaced by the value those screens
     * send back.
     */
    private int fPosition;
    /**
     * Result code sent on back; it starts at 0, and handleApplyResult sets it to RESULT_CANCELED
     * after an apply or detail screen reports a position.
     */
    private int backResultCode;
    /**
     * Last page shown. runSearch resets it to 1 and onJobAdSearch increments it only when a
     * load-more response arrives, so a failed load-more leaves it unchanged.
     */
    private int page = 1;
    /**
     * Error flags from the caller. onCreate reads them once, clears the one it acts on and shows
     * the matching error instead of the results.
     */
    private boolean noConnected = false, noResults = false, noService = false;
    private Search searchParams;
    private SearchResultsPresenter searchPresenter;

    /**
     * Set by onViewMoreClick so the next onJobAdSearch appends jobs rather than replacing them;
     * both onJobAdSearch and onJobAdError clear it.
     */
    private boolean loadingMore = false;
    /**
     * Mirrors the colour of the clean-filters text; clearFilters does nothing while it is false.
     */
    private boolean cleanFiltersEnabled = false;
    /**
     * When true and the distance preference is "15", addDistanceTag uses the plain distance label
     * instead of the kilometre label. refreshFilterTags clears it after each tag build and
     * requestLocation sets it again.
     */
    private boolean useCurrentLocation = true;
    /**
     * Set when a filter change starts a search. The next replace-mode response sends filterEvents
     * through trackFilters and clears it; clearFilters clears it so a reset sends no filter
     * events.
     */
    private boolean trackFiltersPending = false;
    /**
     * Armed only by onDistanceButtonClicked. If that search ends in onJobAdError, the distance is
     * widened to "120" and searched once more; nearly every other search trigger disarms it first.
     */
    private boolean expandDistanceOnEmpty = false;

    /**
     * Category catalog filled asynchronously by onCategoriesLoaded. Until that callback runs the
     * list is empty, so addCategoryTags can show the tab icon but no category tag.
     */
    private List<CategoriesItem> categories = new ArrayList<>();

    /**
     * Tags shown in the horizontal list. refreshFilterTags clears and rebuilds it, and the
     * FilterTagsAdapter is built over this same list.
     */
    private final List<ResultTag> filterTags = new ArrayList<>();
    /**
     * True while the minimum picker is not scrolling. onSalaryPickerChanged only rebuilds the
     * maximum picker when it is true, and onSalaryScroll does the rebuild once scrolling settles.
     */
    private boolean minPickerIdle = true;

    // The apply dialog reports its result through onActivityResult with request code 0.
    private ApplyFlowActivity.ApplyActions applyResultListener = this::onJobApplyResult;
    /**
     * Shared by both salary pickers; see formatCurrency for the format.
     */
    NumberPicker.Formatter salaryFormatter = ResultsAct::formatCurrency;

    /**
     * Extras are read before initViews because initViews and setupSearchViews read results, origin
     * and title. context is assigned first because initViews passes it to the presenter. After the
     * views exist, one of three error screens or the results header is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(R.color.base_prim_blue);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_results);

        redirectHandler = new ExternalUrlOpener(this, this);
        context = this;

        AnalyticsTracker.sendScreen(this, "search_result", true);
        SkillTagUtils.setIntPreference("launch_recent", 2);

        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ) {
            noConnected = bundle.getBoolean("no_connected");
            noResults = bundle.getBoolean("no_results");
            noService = bundle.getBoolean("no_service");
            results = bundle.getParcelable("results");
            origin = bundle.getString("origin");
            title = bundle.getString("title");
            originParent = bundle.getString("originp");
            // -1 marks "no position" for the caller; handleApplyResult later overwrites it from
            // returned intents.
            fPosition = bundle.getInt("extra_fposition", -1);
            abTestName = bundle.getString("abtest", "");
            abTestDescription = bundle.getString("abtestdesc", "");
            // Read straight from the intent rather than the bundle; stays null when absent, which
            // trackSearchResults passes on as is.
            recentSearch = getIntent().getParcelableExtra("recentSearch");
        }
        setupToolbar((Activity) context, title, true);
        savedSearchesDialog = new SavedSearchesDialog();

        initViews();
        // initViews has already built the pickers once through refreshFilterTags and resetFilters;
        // this call repeats the setup with all views in place.
        setupSalaryPickers();

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Each suggester calls back on its own schedule; showKeywordSuggestions and
        // showLocationSuggestions drop results when their field is no longer focused.
        keywordSuggester = new KeywordSuggester(createKeywordSuggestionsCallback());
        locationSuggester = new LocationSuggester(createLocationSuggestionListener());

        // Error flags are checked in order: no connection, then no results, then no service. With
        // none set, results must carry a total. setupSearchViews reads results.getSearch() in
        // every case, so the extras must always include results.
        if ( noConnected ) {
            // Each flag is cleared as it is consumed. Only the first set flag is acted on, and
            // each branch sends its own metric before showing the error.
            noConnected = false;
            GRPCClient.Companion.instance().sendMetricsSearch("service_unavailable");

            onJobAdError(getString(R.string.text_no_internet));
        } else {
            if ( noResults ) {
                noResults = false;
                GRPCClient.Companion.instance().sendMetricsSearch("no_jobs_found");

                onJobAdError(getString(R.string.msg_sin_ofertas));
            } else {
                if ( noService ) {
                    noService = false;
                    GRPCClient.Companion.instance().sendMetricsSearch("service_unavailable");

                    onJobAdError(getString(R.string.error_request_timeout));
                } else {

                    // Shows the total-documents header for the results passed in; place_desc is
                    // the stored location label.
                    loadResults(results.getTotalDocs(), results.getExpanded(), SkillTagUtils.getPreference("place_desc"));
                }
            }
        }
    }
    /**
     * The result menu, which holds the saved-searches and filters entries, is only inflated for
     * users who are not logged in; logged-in users get the parent menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ( !ContextHelper.isLoggedIn() ) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_result, menu);
            return true;
        } else
            return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if ( itemId == android.R.id.home ) {
            onBackPressed();
            return true;
        }
        if ( itemId == R.id.emailSubscribe ) {
            if ( !savedSearchesDialog.isAdded() ) {
                AnalyticsTracker.sendEvent("saved_searches", "click", "open", true);
                savedSearchesDialog.show(getSupportFragmentManager(), "SavedSearchesDialog");
            }
            return true;
        }
        // The menu entry reuses the filters button's click handler, so both open the panel the
        // same way.
        if ( itemId == R.id.filtersMenu ) {
            filtersButton.callOnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Always sets the result with extra_position before choosing what to close. Back closes the
     * filter panel first, then the open location list, and only finishes the activity when neither
     * is showing. The cache directory is deleted on every press, including those that only close a
     * panel.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_position", fPosition);
        setResult(backResultCode, intent);

        SkillTagUtils.deleteCache(getCacheDir());
        if ( filtersDialog.getVisibility() == View.VISIBLE ) {
            filtersDialog.setVisibility(View.GONE);
            setStatusBarColorRes(R.color.base_prim_blue);
        } else {
            if ( locationList.getVisibility() == View.VISIBLE ) {
                locationList.setVisibility(View.GONE);
                // Shrinks the bar back after the location list was expanded to full height in
                // showLocationEditor.
                searchBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Restores the location field's expand handler, which showLocationEditor removed
                // while the field was being edited.
                locationInput.setOnClickListener(createLocationClickListener());

                keywordBackButton.callOnClick();
            } else {
                // The placeholder text means no keyword was entered, so the stored query is
                // cleared rather than left with the placeholder.
                if ( keywordInput.getText().toString().equals(getString(R.string.text_results)) )
                    SkillTagUtils.setPreference("arg_q", "");

                finish();
            }
        }
    }
    /**
     * Logged-in users get the apply dialog with the job's data and the rewritten origin; others
     * get the must-login dialog. The dialog's result comes back through applyResultListener.
     */
    @Override
    public void onApplyClick(JobAd job, int position) {
        if ( ContextHelper.isLoggedIn() ) {

            ApplyData tracker = new ApplyData();
            tracker.setJobid(job.getId());
            // origin is rewritten in place, so later reads of the field, such as the CTR check in
            // onAdClick, trackShare and the favorite callback, see the mapped value. For example
            // "abe_search" becomes "direct_abe_search", "recent_searches_all" becomes
            // "direct_search_recent", and anything else becomes "direct_search".
            switch ( origin ) {
                case "abe_search":
                case "direct_abe_search":
                    origin = "direct_abe_search";
                    break;
                case "recent_searches_all":
                    origin = "direct_search_recent";
                    break;
                default:
                    origin = "direct_search";
                    break;
            }

            Intent intent = new Intent(ResultsAct.this, ApplyFlowActivity.class);
            intent.putExtra("origin", origin);
            intent.putExtra("originp", originParent);
            intent.putExtra("id", String.valueOf(tracker.getJobid()));
            intent.putExtra("data", tracker);
            intent.putExtra("isFastApply", true);
            intent.putExtra("extra_position", position);
            intent.putExtra("extra_fposition", fPosition);
            intent.putExtra("jobType", String.valueOf(job.getJobType()));
            intent.putExtra("rank", String.valueOf(job.getRank()));
            intent.putExtra("scrn", "ResultsSerp");
            intent.putExtra("redireccionada", job.getRedirectType());
            intent.putExtra("urlexterna", job.getUrlExternal());
            // The badge is forwarded only when the job has affinity data with meta and its score
            // reaches the meta scorer value; the same test gates the badge in onAdClick.
            if( job.getAffinity() != null && job.getAffinity().getMeta() != null && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()){
                intent.putExtra("affinityBadge",  job.getAffinity());
            }
            applyDialog = new ApplyFlowActivity(intent, applyResultListener);
            applyDialog.show(getSupportFragmentManager(), "");
            UXCam.logEvent("apply_job_card");
        } else {
            JobDetailActivity.createMustLoginDialog(this, false).show();
        }
    }
    /**
     * Started for a result with Actions.ACTION_SHARE so onActivityResult only tracks the share
     * when the chooser returns.
     */
    @Override
    public void onShareClick(JobAd job) {
        String option = getResources().getString(R.string.app_name);
        startActivityForResult(SkillTagUtils.createShareIntent(this, "https://www.jobportal.example/empleo/oferta/" + job.getId() + "/?share=mcandroid", option), Actions.ACTION_SHARE);
    }
    /**
     * The job is looked up by adapter position, and the favorite state of that object decides
     * between add and remove. No request starts while SkillTagUtils reports processing; the
     * callback hides the progress shown here.
     */
    @Override
    public void onFavoriteClick(int jobAdId, boolean isFavorite, int position) {
        JobAd job = jobsAdapter.getItem(position);
        if ( !ContextHelper.isLoggedIn() ) {
            JobDetailActivity.createMustLoginDialog(this, true).show();
        } else {
            if ( !SkillTagUtils.isProcessing() ) {
                showProgress();

                FavoriteCallback callback = createJobFavoriteCallback(job, position);
                FavoriteService favoriteAction = new FavoriteService();
                if( !job.isFavorite())
                    favoriteAction.addFavorite(this, callback, String.valueOf(job.getId()));
                else
                    favoriteAction.removeFavorite(this, callback, String.valueOf(job.getId()));
            }
        }
    }
    /**
     * A CTR event is sent only when the origin is "search" or "recent_searches_all". The detail
     * screen opens whatever happens, because any failure while building the event is logged and
     * swallowed.
     */
    @Override
    public void onAdClick(JobAd job, int position) {
        if (origin.equals("search") || origin.equals("recent_searches_all")) {
            try {
                SharedPreferences prefs = getSharedPreferences(
                        "utilities", Context.MODE_PRIVATE);
                // The test description comes from the "utilities" preferences, while the test name
                // is the abTestName passed in the intent.
                String nameTest = prefs.getString("job_test_description","");
                TreeMap<String, String> params = new TreeMap<>();
                params.put("type", "job");
                params.put("k_action", "click");
                params.put("k_label", "search");
                params.put("k_isConfidential", job.isConfidential() ? "true" : "false");
                params.put("k_jobid", String.valueOf(job.getId()));
                params.put("k_jobType", String.valueOf(job.getJobType()));
                params.put("k_res", "srp");
                params.put("k_rank", String.valueOf(job.getRank()));
                // page is the last loaded page, so a card from the second load-more reports 3.
                params.put("k_page", String.valueOf(page));
                params.put("s_testname", abTestName);
                params.put("s_testdescription", nameTest);
                if( job.getAffinity() != null && job.getAffinity().getMeta() != null && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()){
                    params.put("srp_badge", "affinity badge");
                }

                // Only added when the source is non-empty; the full value is also forwarded to the
                // detail screen below.
                if( !job.getAutoInclusionSource().isEmpty()){
                    params.put("k_autoinclusionsource", job.getAutoInclusionSource());
                }
                AWSTracking.Companion.sendCTREvent(params);
            } catch (Exception e) {
                Log.e(ResultsAct.class.getSimpleName(), Log.getStackTraceString(e));
            }
        }
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("id", String.valueOf(job.getId()));
        intent.putExtra("origin", origin);
        intent.putExtra("originp", originParent);
        intent.putExtra("logo", job.getLogoUrl());
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_fposition", fPosition);
        intent.putExtra("is_applied", job.isApplied());
        intent.putExtra("rank", job.getRank());
        intent.putExtra("jobType", job.getJobType());
        intent.putExtra("extra_company_profile_id", job.getProfileId());
        intent.putExtra("autoinclusionsource", job.getAutoInclusionSource());
        if( job.getAffinity() != null && job.getAffinity().getMeta() != null && job.getAffinity().getScore() >= job.getAffinity().getMeta().getScorer()){
            intent.putExtra("affinityBadge",  job.getAffinity());
        }
        // Its result arrives through handleActivityResult with no redirect.
        startActivityForResult(intent, SearchResultConstants.REQUEST_DETAIL);
    }
    /**
     * Asks for the page after the current one. page itself is incremented only when onJobAdSearch
     * sees loadingMore, so an error reply leaves the count unchanged. When offline, only an alert
     * is shown.
     */
    @Override
    public void onViewMoreClick() {
        if ( NetworkChecker.isOnline(context) ) {
            showProgress();
            loadingMore = true;

            searchPresenter.search(results.getSearch(), page + 1, "search");
        } else {
            showNoInternetMessage();
        }
    }
    /**
     * Loads the rendered jobs into the adapter. A batch of fewer than 30 jobs hides the "view
     * more" footer, so a full page of 30 or more keeps it visible for the next load-more.
     */
    @Override
    public void onJobsReady(Collection<JobAd> addedJobs) {
        jobsAdapter.loadItems(addedJobs);
        updateResultsFooter(addedJobs.size());
        resultsDecorator.onRenderFinished();
    }
    /**
     * Returns the panel controls to the values in results.getSearch(): every tab icon is hidden,
     * the pickers are rebuilt, the job-type adapter is rebuilt with "0" selected, and the time
     * adapter with the search's time. Tab 0 is selected last. The category adapter is only touched
     * once onCategoriesLoaded has created it.
     */
    private void resetFilters() {
        for ( int i = 0; i < filtersTabs.getTabCount(); i++ ) {
            // Assumes every tab has the custom view set in setupFiltersUi; setupFiltersUi runs
            // before the first refreshFilterTags in initViews for this reason.
            View tabView = filtersTabs.getTabAt(i).getCustomView();
            ImageView iconView = tabView.findViewById(R.id.tab_facet_icon);
            iconView.setVisibility(View.GONE);
            setCleanFiltersEnabled(false);
        }

        setupSalaryPickers();
        updateSalaryText();

        if ( categoriesAdapter != null )
            categoriesAdapter.setSelectedCategory(results.getSearch().getCategory());

        jobTypeAdapter = new CatalogFilterAdapter(LookUpCatalogs.getJobTypes(getApplicationContext()), "0", 2, createJobTypeListener());
        timeRangeAdapter = new CatalogFilterAdapter(LookUpCatalogs.getTimeRanges(getApplicationContext()), results.getSearch().getTime(), 3, createTimeRangeListener());

        facetsList.setAdapter(categoriesAdapter);
        if ( facetsList.getAdapter() != null )
            facetsList.getAdapter().notifyDataSetChanged();

        filtersTabs.getTabAt(0).select();
    }


    /**
     * Both buttons share this handler and it reads the tag of deleteFacetsButton whichever was
     * clicked. Tag 1 opens keyword editing, tag 2 enables and triggers clear filters, and any
     * other tag, such as the 0 set by onJobAdError, disarms distance widening and repeats the
     * search.
     */
    private void onNoResultsButtonClick( View view ) {
        int tag = (int) deleteFacetsButton.getTag();
        noResultsLayout.setVisibility(View.GONE);
        switch ( tag ) {
            case 1:
                keywordInput.callOnClick();
                break;
            case 2:
                setCleanFiltersEnabled(true);
                cleanFiltersButton.callOnClick();
                break;
            default:
                expandDistanceOnEmpty = false;
                runSearch();
                break;
        }
    }
    /**
     * Captures the salary currently on the pickers along with the new sort, stores the category
     * and salary in preferences, and starts a tracked search. Order 1 is logged as "relevance" and
     * any other value as "date".
     */
    @Override
    public void onOrderSelected( int order ) {
        String newOrder = String.valueOf(order);

        int minPick = minSalaryPicker.getValue();
        int maxPick = maxSalaryPicker.getValue();
        String minS = salaryRanges.getSalaryAt(minPick);
        // The maximum picker indexes only the values above the minimum, so the absolute index is
        // min + max + 1: with the minimum on 2 and the maximum on 0, the salary at index 3 is
        // used.
        String maxS = salaryRanges.getSalaryAt(minPick + maxPick + 1);

        searchParams.setMinSalary(minS);
        searchParams.setMaxSalary(maxS);
        searchParams.setSort(newOrder);

        AnalyticsTracker.sendEvent(
                "job",
                "sort",
                order == 1 ? "relevance" : "date",
                true);

        results.setSearch(searchParams);
        setStatusBarColorRes(R.color.base_prim_blue);

        expandDistanceOnEmpty = false ;
        trackFiltersPending = true ;

        SkillTagUtils.setPreference("arg_order", newOrder);
        SkillTagUtils.setPreference("arg_categ", searchParams.getCategory());
        SkillTagUtils.setPreference("arg_smin", searchParams.getMinSalary());
        SkillTagUtils.setPreference("arg_smax", searchParams.getMaxSalary());
        runSearch();
        refreshFilterTags();
    }
    /**
     * Empties the cards and shows the no-results block in one of three forms chosen by comparing
     * the message with the string resources: no internet, timeout, or no offers. The no-offers
     * form hides the generic image, title, text and retry button and shows the searched keyword
     * instead. The current search is then saved to preferences, and an armed distance search is
     * widened and retried once.
     */
    @Override
    public void onJobAdError(String error) {
        hideProgress();
        loadingMore = false;
        // The shown cards are emptied: the no-results block takes their place.
        resultsDecorator.render(new ArrayList<>());
        // Runs before loadResults because loadResults clears old_location, which trackLocation
        // needs to tag a widened search as "_auto".
        trackLocation(false);
        loadResults("", false, "");
        deleteFacetsButton.setText(R.string.btn_retry);
        // Tag 0 makes onNoResultsButtonClick repeat the search.
        deleteFacetsButton.setTag(0);
        restartSearchButton.setTag(0);
        noSearchFound.setVisibility(View.GONE);
        noFoundImage.setVisibility(View.VISIBLE);
        noFoundTitle.setVisibility(View.VISIBLE);
        noFoundText.setVisibility(View.VISIBLE);
        deleteFacetsButton.setVisibility(View.VISIBLE);
        // Any message not matching one of the three resources keeps the generic block with
        // whatever image and texts it last had.
        if ( error.equals(getString(R.string.text_no_internet)) ) {
            noFoundImage.setImageResource( R.drawable.ic_no_conection );
            noFoundTitle.setText( R.string.error_no_internet_title );
            noFoundText.setText( R.string.error_no_internet_text );
        } else {
            if ( error.equals(getString(R.string.error_request_timeout)) ) {
                noFoundImage.setImageResource( R.drawable.ic_no_service );
                noFoundTitle.setText( R.string.error_no_found_title );
                noFoundText.setText( R.string.error_no_found_text );
            } else {
                if ( error.equals(getString(R.string.msg_sin_ofertas)) ) {
                    String searched = keywordInput.getText().toString();
                    noSearchFoundText.setText(searched);
                    noSearchFound.setVisibility(View.VISIBLE);
                    noSearchFoundText.setVisibility(View.VISIBLE);
                    noFoundImage.setVisibility(View.GONE);
                    noFoundTitle.setVisibility(View.GONE);
                    noFoundText.setVisibility(View.GONE);
                    deleteFacetsButton.setVisibility(View.GONE);
                }
            }
        }
        noResultsLayout.setVisibility(View.VISIBLE);

        // Persists the search that failed so those preference values still hold it for the next
        // screen or search.
        if ( results != null ) {
            SkillTagUtils.setPreference("arg_q", results.getSearch().getKeyword());
            SkillTagUtils.setPreference("arg_loc", results.getSearch().getLocation());
            SkillTagUtils.setPreference("arg_place", results.getSearch().getPlaceId());
            SkillTagUtils.setPreference("arg_categ", results.getSearch().getCategory());
            SkillTagUtils.setPreference("arg_smin", results.getSearch().getMinSalary());
            SkillTagUtils.setPreference("arg_smax", results.getSearch().getMaxSalary());
            SkillTagUtils.setPreference("current_location", results.getSearch().getRatio());
        }
        // No results within the chosen distance: retry once with the widest distance.
        if ( expandDistanceOnEmpty ) {
            expandDistanceOnEmpty = false;
            // Example: after a 15 km search finds nothing, old_location becomes "15" and
            // current_location "120"; on the next success trackLocation sends "location_120_auto".
            SkillTagUtils.setPreference("old_location", SkillTagUtils.getPreference("current_location"));
            SkillTagUtils.setPreference("current_location", "120");
            runSearch();
            refreshFilterTags();
        }
    }
    /**
     * A load-more reply increments page and appends; any other reply replaces the stored jobs,
     * renders them and sends filter and recent-search tracking. Both paths then update the header
     * and hide the no-results block and progress.
     */
    @Override
    public void onJobAdSearch(ModelResultJobAd result) {
        if ( loadingMore ) {
            loadingMore = false;

            page++;

            appendJobs(result);
        } else {
            // The stored list is emptied and refilled in place, so nothing is rendered or tracked
            // when the current results hold no list.
            if ( results.getJobAdList() != null ) {
                results.getJobAdList().clear();

                if ( result.getJobAdList() != null ) {
                    results.getJobAdList().addAll(result.getJobAdList());
                }

                // CTR tracking names are only replaced when the reply carries both of them.
                if ( result.getAbTestName() != null && result.getAbTestDescription() != null )
                    jobsAdapter.setTrackCTR(result.getAbTestName(), result.getAbTestDescription());

                resultsDecorator.render(results.getJobAdList());

                trackFilters();
                trackSearchResults();
            }
        }
        // Must run before loadResults, which clears old_location.
        trackLocation(true);
        loadResults(result.getTotalDocs(), result.getExpanded(), SkillTagUtils.getPreference("place_desc"));
        noResultsLayout.setVisibility(View.GONE);
        hideProgress();
    }
    /**
     * Only the location request code is handled. A grant, rechecked for fine location, resumes
     * requestLocation; a denial collapses the search bar and restores the location field's expand
     * handler.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        if ( requestCode == SearchResultConstants.MY_PERMISSIONS_REQUEST_LOCATION ) {
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                if ( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED )
                    requestLocation();
            } else {

                keywordBackButton.callOnClick();

                locationInput.setOnClickListener(createLocationClickListener());
            }
        }
    }
    /**
     * index is stored as the distance string as is, for example 30 becomes "30". Arming
     * expandDistanceOnEmpty makes an empty answer retry at "120". The sort is reread from
     * arg_order so it is not lost.
     */
    @Override
    public void onDistanceButtonClicked(int index) {

        expandDistanceOnEmpty = true;

        String dist = String.valueOf(index);
        SkillTagUtils.setPreference("current_location", dist);
        String newOrder = SkillTagUtils.getPreference("arg_order");

        int minPick = minSalaryPicker.getValue();
        int maxPick = maxSalaryPicker.getValue();
        String minS = salaryRanges.getSalaryAt(minPick);
        String maxS = salaryRanges.getSalaryAt(minPick + maxPick + 1);

        searchParams.setMinSalary(minS);
        searchParams.setMaxSalary(maxS);
        searchParams.setSort(newOrder);
        searchParams.setRatio(dist);

        results.setSearch(searchParams);
        setStatusBarColorRes(R.color.base_prim_blue);

        trackFiltersPending = true;
        SkillTagUtils.setPreference("arg_order", newOrder);
        SkillTagUtils.setPreference("arg_categ", searchParams.getCategory());
        SkillTagUtils.setPreference("arg_smin", searchParams.getMinSalary());
        SkillTagUtils.setPreference("arg_smax", searchParams.getMaxSalary());
        runSearch();

        refreshFilterTags();
    }
    /**
     * The chosen work-space text is stored in "filtros", which addWorkspaceTag shows as the tag
     * label on the refresh that follows.
     */
    @Override
    public void onWorkSpaceSelected( String text ) {
        SkillTagUtils.setPreference("filtros", text);
        runSearch();
        refreshFilterTags();
    }
    /**
     * Opens the panel on the category tab with the status bar turned white.
     */
    private void onFiltersClick( View view ) {

        SkillTagUtils.hideKeyboard(keywordInput);

        TabLayout.Tab tab = filtersTabs.getTabAt(0);
        if ( tab != null )
            tab.select();

        filtersDialog.setVisibility(View.VISIBLE);
        setStatusBarColorRes(R.color.ink_white);

        facetsList.setAdapter(categoriesAdapter);
        facetsList.getAdapter().notifyDataSetChanged();

        // The height of the panel background and the apply button are only known once the panel
        // has been laid out, so sizing waits 50 ms after showing it.
        new Handler().postDelayed(() -> showResultsList(), 50);
    }
    /**
     * Builds the analytics label from the distance preferences. A successful search at "15" sends
     * "location_15", and a failure sends "location_15_0". When old_location is set and the
     * distance is "120", "_auto" is added, giving "location_120_auto" or "location_120_auto_0". No
     * distance means no event.
     */
    private void trackLocation( boolean result ) {
        String pageName;
        String currLoc = SkillTagUtils.getPreference("current_location"), oldLoc = SkillTagUtils.getPreference("old_location");
        String pageNameTemplate = "location_?";
        if ( result ) {
            if ( !oldLoc.isEmpty() && "120".equals(currLoc) ) {
                pageNameTemplate += "_auto";
                pageName = pageNameTemplate.replace("?", currLoc);
            } else {
                if ( !currLoc.isEmpty() )
                    pageName = pageNameTemplate.replace("?", currLoc);
                else
                    pageName = "";
            }
        } else {
            if ( !oldLoc.isEmpty() && "120".equals(currLoc) ) {
                pageNameTemplate += "_auto";
                pageNameTemplate += "_0";
                pageName = pageNameTemplate.replace("?", currLoc);
            } else {
                if ( !currLoc.isEmpty() ) {
                    pageNameTemplate += "_0";
                    pageName = pageNameTemplate.replace("?", currLoc);
                } else
                    pageName = "";
            }
        }
        if ( !pageName.isEmpty() )
            AnalyticsTracker.sendEvent("job", "search", pageName, true);
    }
    /**
     * Handles the "no" button of the GPS dialog.
     */
    private static void onDialogCancel(DialogInterface dialog, int id) {
        dialog.cancel();
    }
    private void onMinSalaryChanged(NumberPicker picker, int oldVal, int newVal) {
        onSalaryPickerChanged(picker);
    }
    private void onMaxSalaryChanged(NumberPicker picker, int oldVal, int newVal) {
        onSalaryPickerChanged(picker);
    }
    /**
     * The minimum picker's idle state is updated on every scroll state change, and the maximum
     * picker is rebuilt only when the scroll settles so its value list is not recomputed during a
     * fling.
     */
    private void onSalaryScroll(NumberPicker picker, int scrollState) {
        minPickerIdle = scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE;
        if( scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE )
            updateMaxSalaryPicker();
        maxSalaryPicker.setWrapSelectorWheel(false);
    }
    /**
     * Commits the panel: salary from the pickers (min + max + 1 as in onOrderSelected) and the
     * stored sort go into searchParams and preferences. The panel closes, distance widening is
     * disarmed, and filter tracking is armed for the search.
     */
    private void applyFilters( View view ) {
        int minPick = minSalaryPicker.getValue();
        int maxPick = maxSalaryPicker.getValue();
        String minS = salaryRanges.getSalaryAt(minPick);
        String maxS = salaryRanges.getSalaryAt(minPick + maxPick + 1);
        String newOrder = SkillTagUtils.getPreference("arg_order");

        searchParams.setMinSalary(minS);
        searchParams.setMaxSalary(maxS);
        searchParams.setSort(newOrder);

        // Records "min-max" as one salary event, for example "5000-" when only a minimum applies.
        if ( !minS.isEmpty() || !maxS.isEmpty() ) {
            String catString = minS + "-" + maxS;
            filterEvents.put("salary", catString);
        }
        results.setSearch(searchParams);
        filtersDialog.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.base_prim_blue);

        SkillTagUtils.setPreference("arg_order", newOrder);
        SkillTagUtils.setPreference("arg_smin", searchParams.getMinSalary());
        SkillTagUtils.setPreference("arg_smax", searchParams.getMaxSalary());
        expandDistanceOnEmpty = false;
        trackFiltersPending = true;
        runSearch();
        refreshFilterTags();
    }
    private void onBackClick( View view ) {
        onBackPressed();
    }
    /**
     * Changing the minimum rebuilds the maximum list unless a scroll is still in progress. Either
     * picker refreshes the range text and marks the salary tab, which also enables clear filters.
     */
    private void onSalaryPickerChanged( NumberPicker picker ) {
        if ( picker.equals(minSalaryPicker) ) {
            if ( minPickerIdle )
                updateMaxSalaryPicker();
            maxSalaryPicker.setWrapSelectorWheel(false);
        }
        updateSalaryText();
        showTabIcon(1);
    }
    /**
     * Does nothing unless a filter was touched. A new Search keeps only keyword and location;
     * salary, category, job type and date preferences are emptied and an existing distance is
     * reset to "15". No filter events are sent for the search that follows.
     */
    private void clearFilters( View view ) {
        if ( cleanFiltersEnabled ) {
            searchParams = new Search();
            searchParams.setKeyword(results.getSearch().getKeyword());
            searchParams.setLocation(results.getSearch().getLocation());
            results.setSearch(searchParams);

            SkillTagUtils.setPreference("arg_smin", "");
            SkillTagUtils.setPreference("arg_smax", "");
            SkillTagUtils.setPreference("arg_categ", "");
            SkillTagUtils.setPreference("arg_jtype", "");
            SkillTagUtils.setPreference("arg_date", "");
            // The distance is only reset when one was set, so a search without distance stays
            // without one.
            if ( !SkillTagUtils.getPreference("current_location").isEmpty() ) {
                SkillTagUtils.setPreference("current_location", "15");
                expandDistanceOnEmpty = false;
            }

            resetFilters();
            // A reset is not a filter choice, so the next reply must not send filterEvents.
            trackFiltersPending = false;
            runSearch();

            refreshFilterTags();
            setCleanFiltersEnabled(false);
        }
    }

    /**
     * Shown by checkGpsEnabled when GPS is off; "yes" opens the system location settings and "no"
     * cancels. The user cannot dismiss it otherwise.
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder
                .setMessage(getString(R.string.set_location))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.si), (di, which) -> onDistanceDialogDismiss(di, which))
                .setNegativeButton(getString(R.string.no), (di, which) -> onDialogCancel(di, which));
        builder.create().show();
    }
    /**
     * Requires a context; the alert uses the no-internet message and title.
     */
    private void showNoInternetMessage() {
        if ( context != null )
            SkillTagUtils.showAlert(getString(R.string.text_no_internet), getString(R.string.title_no_internet), context);
    }

    /**
     * Each outcome updates the same JobAd object the adapter holds, updates local favorite
     * storage, redraws only that card and hides the progress shown by onFavoriteClick. Errors go
     * to handleJobOption.
     */
    private FavoriteCallback createJobFavoriteCallback(JobAd job, int position) {
        return new FavoriteCallback() {
            @Override
            public void onFavoriteRemoved(String message) {
                job.setFavorite(false);
                new FavoritePersistence(ResultsAct.this).removeFavorite(job.getId());
                jobsAdapter.notifyItemChanged(position);
                hideProgress();
            }
            @Override
            public void onFavoriteAdded(String message) {
                // The label follows the origin, which onApplyClick may already have rewritten; a
                // rewritten "direct_abe_search" lands in the last branch.
                if ( origin.equals("abe_search") )
                    AnalyticsTracker.sendEvent("job", "set_favorite", "direct_abe_search", true);
                else {
                    if ( origin.equals("recent_searches_all") )
                        AnalyticsTracker.sendEvent("job", "set_favorite", "direct_search_recent", true);
                    else
                        AnalyticsTracker.sendEvent("job", "set_favorite", "direct_search", true);
                }
                job.setFavorite(true);
                new FavoritePersistence(ResultsAct.this).addFavorite(job.getId());
                jobsAdapter.notifyItemChanged(position);
                hideProgress();
            }
            @Override
            public void onError(String value, String favoriteType) {
                handleJobOption(job, value, favoriteType);
            }
        };
    }
    /**
     * The error value selects the reaction: "JAF" marks the job as a favorite, "TKE" hands over to
     * the invalid-session handling, "403-1" and "MYS-2" start a re-authentication task, and
     * anything else shows favoriteType as a snackbar. Progress is hidden first in all cases.
     */
    private void handleJobOption( JobAd job, String value, String favoriteType ) {
        hideProgress();

        switch (value) {
            case "JAF":
                job.setFavorite(true);
                break;
            case "TKE":
                SkillTagUtils.handleInvalidSession(this, favoriteType);
                break;
            case "403-1":
            case "MYS-2":
                AsyncTaskInstrumentation.execute(new SessionTasks.ReauthTask(this, true), new Void[0]);
                break;
            default:
                Snackbar.make(resultsRecycler, favoriteType, Snackbar.LENGTH_LONG).show();
                break;
        }
    }
    /**
     * Callback from CategoriesRepository. Stores the list for addCategoryTags and builds the
     * adapter with no category selected; until then categoriesAdapter is null.
     */
    private Unit onCategoriesLoaded( List categories ) {
        this.categories = categories;
        categoriesAdapter = new CategoryAdapter(categories, "", createCategoryListener());
        return null;
    }
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);

        // onShareClick uses this request code. A share is only tracked, and it never reaches the
        // apply handling.
        if ( requestCode == Actions.ACTION_SHARE ) {
            trackShare();
        } else {
            handleActivityResult(resultCode, data, requestCode);
        }
    }
    /**
     * The label follows the origin field after any rewrite by onApplyClick.
     */
    private void trackShare() {
        if ( origin.equals("abe_search") )
            AnalyticsTracker.sendEvent("job", "share", "abe_search", true);
        else if ( origin.equals("recent_searches_all") )
            AnalyticsTracker.sendEvent("job", "share", "direct_search_recent", true);
        else
            AnalyticsTracker.sendEvent("job", "share", "direct_search", true);
    }
    /**
     * Result 100 closes this screen via onBackPressed and result 300 dismisses the apply dialog.
     * Any other result is only handled when the intent carries both position extras.
     */
    private void handleActivityResult( int resultCode, Intent data, int requestCode ) {
        switch ( resultCode ) {
            case 100:
                onBackPressed();
                break;
            case 300:
                if ( applyDialog != null )
                    applyDialog.dismissAllowingStateLoss();
                break;
            default:
                if ( data != null && data.hasExtra("extra_position") && data.hasExtra("extra_fposition") )
                    handleApplyResult(data, resultCode, requestCode);
                break;
        }
    }
    /**
     * A position above -1 redraws that card, sets the back result to RESULT_CANCELED and replaces
     * fPosition. The external URL is opened only for a redirect type of 2 on a result of 200 with
     * request code 0, which is what the apply dialog sends through onJobApplyResult.
     */
    private void handleApplyResult( Intent data, int resultCode, int requestCode ) {
        int position = IntentHelper.getIntExtra("extra_position", data);
        // Keeps the current origin when the returned intent has none.
        origin = data.hasExtra("originp") ? data.getStringExtra("originp") : origin;
        if ( position > -1 ) {
            jobsAdapter.notifyItemChanged(position);
            backResultCode = RESULT_CANCELED;
            fPosition = IntentHelper.getIntExtra("extra_fposition", data);
            if(IntentHelper.getIntExtra("redireccionada", data) == 2){
                if(isApplyRedirect(resultCode, requestCode)){
                    redirectHandler.open(data.getStringExtra("urlexterna"));
                }
            }
        }
    }

    private View.OnClickListener createLocationClickListener() { return this::onLocationFieldClick; }
    /**
     * Switches the bar to keyword editing: shows the location row, hides the alert and any open
     * location list, clears the placeholder keyword, and shows the stored place or the location
     * prompt. The location field's next click opens the location editor. The keyword field takes
     * focus with the keyboard, then showLocationEditing applies the editing layout.
     */
    private void onLocationFieldClick( View v ) {
        findViewById(R.id.results_location_div).setVisibility(View.VISIBLE);
        findViewById(R.id.results_keyword_background).setVisibility(View.VISIBLE);
        findViewById(R.id.results_alert).setVisibility(View.GONE);

        if ( locationList.getVisibility() == View.VISIBLE ) {
            locationList.setVisibility(View.GONE);
            searchBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Clears the field when no query is stored or the placeholder is shown, so the user starts
        // typing into an empty field.
        if ( SkillTagUtils.getPreference("arg_q").isEmpty() || keywordInput.getText().toString().equals(getString(R.string.text_results)) )
            keywordInput.setText("");

        if ( SkillTagUtils.getPreference("place_desc").isEmpty() )
            locationInput.setText(getString(R.string.text_search_location));
        else
            locationInput.setText(SkillTagUtils.getPreference("place_desc"));

        // From now on a tap on the location field opens showLocationEditor instead of re-entering
        // this method.
        locationInput.setOnClickListener(createLocationFocusListener());
        locationInput.getLayoutParams().width = keywordInput.getWidth();
        keywordInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_back_white, null), null, getResources().getDrawable(R.drawable.ic_clear_blue, null), null);
        keywordInput.setFocusableInTouchMode(true);

        // Removes the expand handler while editing so taps place the cursor instead.
        keywordInput.setOnClickListener(null);

        keywordInput.setSelection(keywordInput.getText().length());
        keywordInput.requestFocus();
        keywordInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        locationInput.setFocusableInTouchMode(false);
        locationInput.clearFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( imm != null )
            imm.showSoftInput(keywordInput, 8193);
        showLocationEditing();
    }
    /**
     * Returns the bar to its compact form; the keyword back button runs this, and many handlers
     * call it after starting a search. Suggestions, location row and list are hidden, the tags
     * shown, the fields shrunk and unfocused, and empty fields get the placeholder keyword or
     * all_mx text. The stored query becomes "" when the placeholder is shown. Both fields' expand
     * handlers are restored before the tags are refreshed.
     */
    private void collapseSearchBar( View view ) {

        findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);
        searchBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        showLocationEditing();

        findViewById(R.id.results_keyword_background).setVisibility(View.GONE);
        findViewById(R.id.results_location_div).setVisibility(View.GONE);

        locationList.setVisibility(View.GONE);

        searchBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        locationInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        backButton.setVisibility(View.VISIBLE);
        filtersButton.setVisibility(View.VISIBLE);
        keywordBackButton.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.results_location_ic)).setVisibility(View.GONE);
        tagsList.setVisibility(View.VISIBLE);

        int paddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        int rightPaddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        locationInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        ConstraintSet set = new ConstraintSet();
        set.setHorizontalBias(R.id.results_location, 0f);

        locationInput.setPadding(rightPaddingPx, 0, 0, paddingPx);
        keywordInput.setPadding(rightPaddingPx, SkillTagUtils.dpToPx(9), 0, 0);

        locationInput.setTextSize(12);
        keywordInput.setTextSize(16);
        keywordInput.setAlpha(1);

        locationInput.setTextColor(getResources().getColor(R.color.text_default_white));

        locationInput.setFocusableInTouchMode(false);
        locationInput.clearFocus();

        keywordInput.setFocusableInTouchMode(false);
        // An empty keyword shows the placeholder, which later code compares against to mean "no
        // keyword".
        if ( keywordInput.getText().toString().isEmpty() )
            keywordInput.setText(getString(R.string.text_results));

        locationInput.setText(SkillTagUtils.getPreference("place_desc"));
        keywordInput.clearFocus();

        SkillTagUtils.hideKeyboard(keywordInput);
        // Stores the typed keyword, or "" while the placeholder is shown, so the next search never
        // sends the placeholder text.
        SkillTagUtils.setPreference("arg_q", keywordInput.getText().toString().equals(getString(R.string.text_results)) ? "" : keywordInput.getText().toString());

        if ( locationInput.getText().toString().isEmpty() )
            locationInput.setText(getString(R.string.all_mx));

        locationInput.setOnClickListener(createLocationClickListener());
        keywordInput.setOnClickListener(createLocationClickListener());

        // Logged-out users get the saved-searches alert icon back, which showLocationEditing hid
        // while editing.
        if ( !ContextHelper.isLoggedIn() ) {
            findViewById(R.id.results_alert).setVisibility(View.VISIBLE);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) locationInput.getParent());
        // The location field's end is tied to the start of the filters button.
        constraintSet.connect(R.id.results_location, ConstraintSet.END, R.id.results_filters, ConstraintSet.START, 0);
        constraintSet.applyTo((ConstraintLayout) locationInput.getParent());
        refreshFilterTags();

        findViewById(R.id.results_location_clean).setVisibility(View.GONE);
        keywordCleanButton.setVisibility(View.GONE);
    }
    private KeywordSuggestionsCallback createKeywordSuggestionsCallback() { return this::showKeywordSuggestions; }

    /**
     * Builds a fresh adapter for each non-empty batch, but only while the keyword field still has
     * focus, so late answers after leaving the field are dropped.
     */
    private void showKeywordSuggestions( List<String> result ) {
        if ( result != null && result.size() > 0 ) {
            if ( keywordInput.isFocused() ) {
                RecyclerView suggestionsList = findViewById(R.id.results_keyword_rv);
                suggestionsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                suggestionsList.setAdapter(new KeywordSuggestAdapter(result, createKeywordSuggestionListener()));
                suggestionsList.setHasFixedSize(true);
                suggestionsList.setVisibility(View.VISIBLE);
            }
        }
    }
    private LocationSuggestionsCallback createLocationSuggestionListener() { return this::showLocationSuggestions; }
    /**
     * Adds the publication-time tag when the search has a time value, looking up the label by
     * position in the time-range catalog. "3" maps to position 3, "7" to 4, "14" to 5, and any
     * other value to itself plus one, so "1" maps to 2. The tag type 4 makes removal clear
     * arg_date.
     */
    private void addTimeRangeTag() {
        String tag = results == null ? "" : results.getSearch().getTime();
        if ( !tag.isEmpty() ) {
            showTabIcon(3);
            int index;
            switch ( tag ) {
                case "3":
                    index = Integer.parseInt(tag);
                    break;
                case "7":
                    index = 4;
                    break;
                case "14":
                    index = 5;
                    break;
                default:
                    index = Integer.parseInt(tag) + 1;
                    break;
            }
            filterTags.add(new ResultTag(tag, LookUpCatalogs.getTimeRanges(this).get(index).getDescription(), "", "", 4,  1));
        }
    }
    /**
     * Wires views, presenter, adapters and listeners in an order the code depends on.
     * setupFiltersUi must create the tab views before refreshFilterTags calls showTabIcon, and
     * setupSearchViews reads results. The cards passed in the intent are rendered last, using the
     * intent's test name and description for CTR tracking.
     */
    private void initViews() {
        keywordInput = findViewById(R.id.results_keyword);
        locationList = findViewById(R.id.results_location_rv);
        searchBar = findViewById(R.id.search_results_bar);

        // Needs context, which onCreate assigns before calling initViews.
        searchPresenter = new SearchResultsPresenterImpl( context, this );

        resultsRecycler = findViewById(R.id.searchResultsRecycler);
        resultsRecycler.setLayoutManager(new LinearLayoutManager(context));
        resultsRecycler.setHasFixedSize(true);
        resultsRecycler.setNestedScrollingEnabled(false);

        filtersDialog = findViewById(R.id.filters_dialog);
        filtersButton = findViewById(R.id.results_filters);
        filtersButton.setOnClickListener(createFiltersButtonListener());

        filtersBackground = findViewById(R.id.results_background);
        filtersBackground.setOnClickListener(createCloseFiltersListener());

        facetsList = findViewById(R.id.results_rv);
        filtersTabs = findViewById(R.id.results_filters_tab);
        salaryLayout = findViewById(R.id.results_salary);
        facetsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        backButton = findViewById(R.id.results_back);
        backButton.setOnClickListener(view -> onBackClick( view ));

        jobsAdapter = new JobsAdapter(this);
        resultsRecycler.setAdapter(jobsAdapter);

        // Rendering goes through this decorator; onJobsReady is where the jobs it renders end up
        // in the adapter.
        resultsDecorator = new ResultsRendererImpl(this);

        findViewById(R.id.results_close_filters).setOnClickListener(createCloseFiltersListener());
        tagsList = findViewById(R.id.results_tags);
        tagsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        setupSearchViews();

        setupFiltersUi();
        refreshFilterTags();

        // searchParams starts as the same Search object the results hold, so edits to it are
        // visible through results until a search replaces it.
        if( results != null) {
            searchParams = results.getSearch();
            if ( results.getList() != null ) {
                jobsAdapter.setTrackCTR(abTestName, abTestDescription);
                resultsDecorator.render(JobAdsKt.asJobAdList(results.getList()));
            }
        }
    }
    /**
     * The bar is hidden unless the screen came from "search" or "recent_searches_all". The keyword
     * shows the placeholder when empty. The location shows all_mx when the search has no location,
     * place id or latitude, and place_desc otherwise. Both fields open keyword editing on tap, and
     * logged-out users get the saved-searches icon.
     */
    private void setupSearchViews() {
        if(!origin.equals("search") && !origin.equals("recent_searches_all") ) {
            (findViewById(R.id.search_results_bar)).setVisibility(View.GONE);
        }
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
        keywordInput.setTypeface(typeface);

        keywordBackButton = findViewById(R.id.results_keyword_back);
        keywordBackButton.setOnClickListener(createKeywordBackListener());

        keywordCleanButton = findViewById(R.id.results_keyword_clean);
        keywordCleanButton.setOnClickListener(createKeywordClearListener());

        locationInput = findViewById(R.id.results_location);
        (findViewById(R.id.results_location_clean)).setOnClickListener(createLocationClearListener());

        // The keyword written to the "keyword" preference may be the placeholder text when no
        // keyword was searched.
        keywordInput.setText(results.getSearch().getKeyword().isEmpty() ? getString(R.string.text_results) : results.getSearch().getKeyword());
        SkillTagUtils.setPreference("keyword", keywordInput.getText().toString());
        keywordInput.setOnClickListener(createLocationClickListener());
        keywordInput.setShowSoftInputOnFocus(true);
        keywordInput.setOnEditorActionListener(createKeywordEditorListener());
        keywordInput.addTextChangedListener(createKeywordTextWatcher());

        locationInput.setText((results.getSearch().getLocation().isEmpty() && results.getSearch().getPlaceId().isEmpty() && results.getSearch().getLat().isEmpty()) ? getResources().getString(R.string.all_mx) : SkillTagUtils.getPreference("place_desc"));
        locationInput.setOnClickListener(createLocationClickListener());
        locationInput.setOnEditorActionListener(createLocationEditorListener());
        locationInput.addTextChangedListener(createLocationTextWatcher());

        Typeface locationTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
        locationInput.setTypeface(locationTypeface);

        locationInput.setAlpha(0.6f);

        int rightPaddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

        locationInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        ConstraintSet set = new ConstraintSet();
        set.setHorizontalBias(R.id.results_location, 0f);

        locationInput.setPadding(rightPaddingPx, 0, 0, SkillTagUtils.dpToPx(11));
        keywordInput.setPadding(rightPaddingPx, SkillTagUtils.dpToPx(9), 0, 0);

        if ( !ContextHelper.isLoggedIn() ) {
            ImageView alertButton = findViewById(R.id.results_alert);
            alertButton.setVisibility(View.VISIBLE);
            alertButton.setOnClickListener(view -> onSavedSearchesClick(view));
        }
    }
    /**
     * Editing layout for the bar: the location field loses its end constraint so it can span the
     * row, the back and filters buttons give way to the keyword back button, and the tags are
     * hidden. The keyword clear button shows only when there is text. Both fields get 16 dp
     * padding and larger text.
     */
    private void showLocationEditing() {

        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) locationInput.getParent());
        set.clear(R.id.results_location, ConstraintSet.END);
        set.applyTo((ConstraintLayout) locationInput.getParent());

        backButton.setVisibility(View.INVISIBLE);
        filtersButton.setVisibility(View.GONE);
        keywordBackButton.setVisibility(View.VISIBLE);
        keywordBackButton.setAlpha(1);

        if(keywordInput.getText().length() > 0) {
            keywordCleanButton.setVisibility(View.VISIBLE);
        } else {
            keywordCleanButton.setVisibility(View.GONE);
        }

        keywordCleanButton.setAlpha(1);
        int paddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

        ImageView location = (ImageView) findViewById(R.id.results_location_ic);
        location.setPadding(0, paddingPx, 0, paddingPx);
        location.setVisibility(View.VISIBLE);
        location.setAlpha(0.6f);

        tagsList.setVisibility(View.GONE);

        locationInput.setPadding(paddingPx, paddingPx, 0, 0);

        locationInput.setTextSize(18);
        locationInput.setAlpha(0.6f);

        keywordInput.setTextSize(18);
        keywordInput.setAlpha(1);
        keywordInput.setPadding(paddingPx, paddingPx, 0, 0);
        keywordInput.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        findViewById(R.id.results_location_clean).setVisibility(View.GONE);
    }
    /**
     * Rebuilds the tags from preferences and the current search, after resetFilters has returned
     * the panel to that search. Tags are added as sort, distance, work space, category, salary
     * range, job type and time, and each filter kind present also lights its tab icon. A new
     * adapter is set each time, so removals always act on the latest list.
     */
    private void refreshFilterTags() {
        filterTags.clear();
        resetFilters();

        // A missing or empty arg_order counts as 1, relevance; "2", for example, gives the date
        // label, and the tag keeps the numeric order.
        int currentOrder = SkillTagUtils.getPreference("arg_order") == null || SkillTagUtils.getPreference("arg_order").isEmpty() ? 1 : Integer.parseInt(SkillTagUtils.getPreference("arg_order"));
        Resources res = getResources();
        filterTags.add(new ResultTag("sort", currentOrder == 1 ? res.getString(R.string.relevant_text) : res.getString(R.string.date_text), "", "", 0, currentOrder));

        addDistanceTag();
        addWorkspaceTag();
        addCategoryTags();
        addSalaryTagFromRange();
        addSalaryTag();
        addTimeRangeTag();

        if ( !filterTags.isEmpty() ) {
            tagsList.setVisibility(View.VISIBLE);
        } else {
            tagsList.setVisibility(View.GONE);
            int paddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            if ( locationInput.getVisibility() == View.VISIBLE )
                locationInput.setPadding(0, 0, 0, SkillTagUtils.dpToPx(19));
            else
                keywordInput.setPadding(0, SkillTagUtils.dpToPx(9), 0, paddingPx);
        }
        FilterTagsAdapter adapter = createFilterAdapter();
        // Only the first tag build after creation or requestLocation can use the plain distance
        // label; later builds show kilometres even at 15.
        useCurrentLocation = false;
        adapter.notifyItemChanged(0);
        tagsList.setHasFixedSize(true);
        tagsList.setAdapter(adapter);
    }
    private CatalogFilterAdapter.OnCatalogItemSelectedListener createJobTypeListener() { return this::onJobTypeSelected; }
    /**
     * Clears all four job-type flags and sets exactly one, with the same number in arg_jtype. Id 1
     * is full time, 2 part time, 3 contract and any other id permanent, so id "2" sets part time
     * and stores "2". The choice is only applied when the panel is confirmed.
     */
    private void onJobTypeSelected( CatalogItem catalogItem, int type ) {
        searchParams.setJobTypeContract("");
        searchParams.setJobTypeFullTime("");
        searchParams.setJobTypePartTime("");
        searchParams.setJobTypePermanent("");
        SkillTagUtils.setPreference("arg_jtype", "");
        switch ( Integer.parseInt(catalogItem.getId()) ) {
            case 1:
                searchParams.setJobTypeFullTime("true");
                SkillTagUtils.setPreference("arg_jtype", "1");
                break;
            case 2:
                searchParams.setJobTypePartTime("true");
                SkillTagUtils.setPreference("arg_jtype", "2");
                break;
            case 3:
                searchParams.setJobTypeContract("true");
                SkillTagUtils.setPreference("arg_jtype", "3");
                break;
            default:
                searchParams.setJobTypePermanent("true");
                SkillTagUtils.setPreference("arg_jtype", "4");
                break;

        }

        jobTypeAdapter.notifyDataSetChanged();
        setCleanFiltersEnabled(true);
        showTabIcon(2);
        // The event label is the catalog description of the chosen id.
        if ( !catalogItem.getId().isEmpty() )
            filterEvents.put("work_type", LookUpCatalogs.getEspCatalogDescription(getApplicationContext(), R.string.catalog_jobtype, catalogItem.getId()));
    }
    /**
     * No tag while current_location is empty. "15" right after requestLocation shows the plain
     * distance label; any other case shows the kilometre label with the stored value, for example
     * "30".
     */
    private void addDistanceTag() {
        String location = SkillTagUtils.getPreference("current_location");
        if ( !location.isEmpty() ) {
            String distanceLabel = useCurrentLocation && location.equals("15") ? getString(R.string.distance_text) : getString(R.string.km_distance_text, location);
            filterTags.add(new ResultTag("distance", distanceLabel, "", "", -1,  0));
        }
    }
    /**
     * With fewer than 3 characters only two fixed entries are shown: the current-location entry
     * first and all_mx last. Longer input shows the returned suggestions between those two
     * entries, so the first real suggestion sits at position 1, which onLocationEditorAction
     * relies on. Empty replies, or replies arriving after focus is lost, change nothing.
     */
    private void showLocationSuggestions( List<LocationSuggest> result ) {
        if ((locationInput.getText().length() < 3) && locationInput.isFocused()) {
            locationList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            ArrayList<LocationSuggest> locations = new ArrayList<>();

            locations.add(0, new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.get_gelocation),"", "", 0, null));
            locations.add(new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.all_mx), "" ,"", 0, null));
            locationList.setAdapter(locationAdapter(locations));
            locationList.setHasFixedSize(true);
            locationList.setVisibility(View.VISIBLE);
        } else {
            if ( result != null && result.size() > 0 ) {
                if ( locationInput.isFocused() ) {
                    locationList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    ArrayList<LocationSuggest> locations = new ArrayList<>();

                    locations.add(0, new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.get_gelocation),"", "", 0, null));
                    locations.addAll(result);
                    locations.add(new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.all_mx), "" ,"", 0, null));
                    locationList.setAdapter(locationAdapter(locations));
                    locationList.setHasFixedSize(true);
                    locationList.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Makes the location row look active and the keyword row secondary while the location field is
     * being edited.
     */
    private void dimSearchBar() {
        keywordBackButton.setAlpha(0.6f);
        keywordCleanButton.setVisibility(View.GONE);

        keywordInput.setAlpha(0.6f);

        ImageView location = findViewById(R.id.results_location_ic);
        location.setAlpha(1);

        locationInput.setTextColor(getResources().getColor(R.color.text_default_white));
        locationInput.setAlpha(1);
    }
    /**
     * Runs only once per armed search. Every stored filter kind is sent as one event with its
     * latest value.
     */
    private void trackFilters() {
        if ( trackFiltersPending ) {
            trackFiltersPending = false ;
            for ( Map.Entry<String, String> entry : filterEvents.entrySet() ) {
                AnalyticsTracker.sendEvent(
                        "filters",
                        entry.getKey(),
                        entry.getValue(), true);
            }
        }
    }
    /**
     * Fewer than 30 jobs in a batch is taken as the last page.
     */
    private void updateResultsFooter(int resultsReceived) {
        if ( resultsReceived < 30 )
            jobsAdapter.hideFooter();
        else
            jobsAdapter.showFooter();
    }
    /**
     * The search's category id is matched against the loaded catalog for its label; an id that is
     * not in the list, or a list not loaded yet, gives no tag although the tab icon is lit.
     */
    private void addCategoryTags() {
        if (!results.getSearch().getCategory().isEmpty()) {
            showTabIcon(0);
            for (int i = 0; i < categories.size(); i++) {
                if (results.getSearch().getCategory().equals(categories.get(i).getId())) {
                    filterTags.add(new ResultTag(results.getSearch().getCategory(), categories.get(i).getDescription(), "", "", 1, 1));
                }
            }
        }
    }
    /**
     * Gives the category list the space between the top of the panel background and the apply
     * button, then shows the list instead of the salary pickers.
     */
    private void showResultsList() {
        ViewGroup.LayoutParams params = filtersScroll.getLayoutParams();
        params.height = filtersBackground.getHeight() - applyFiltersButton.getHeight();
        filtersScroll.setLayoutParams(params);
        salaryLayout.setVisibility(View.GONE);
        facetsList.setVisibility(View.VISIBLE);
    }
    /**
     * Tag removal clears the preference for the tag's catalog type and searches again: 1 clears
     * arg_categ, 2 clears both salary bounds, 3 clears arg_jtype, and any other type, such as 4
     * from addTimeRangeTag, clears arg_date. The distance, work-space and sort tags open their
     * bottom sheets, whose choices come back through the listener methods of this activity.
     */
    private FilterTagsAdapter createFilterAdapter() {
        return new FilterTagsAdapter(filterTags, new FilterTagsAdapter.Listener() {
            @Override
            public void onTagRemoved( ResultTag tag ) {
                String pref = "arg_date";
                switch ( tag.getCatalogType() ) {
                    case 1:
                        pref = "arg_categ";
                        break;
                    case 2:
                        SkillTagUtils.setPreference("arg_smin", "");
                        pref = "arg_smax";
                        break;
                    case 3:
                        pref = "arg_jtype";
                        break;
                }
                SkillTagUtils.setPreference(pref, "");
                filtersDialog.setVisibility(View.GONE);
                setStatusBarColorRes(R.color.base_prim_blue);
                expandDistanceOnEmpty = false;
                trackFiltersPending = true;
                runSearch();
                refreshFilterTags();
            }
            @Override
            public void onDistanceClicked() {
                DistanceModalBottomSheetDialog bottomSheetFragment = new DistanceModalBottomSheetDialog();
                bottomSheetFragment.show(getSupportFragmentManager(), "distanceModelBottomSheet");
            }
            @Override
            public void onWorkSpaceClicked() {
                WorkSpaceBottomSheet workSpaceModelSheet = new WorkSpaceBottomSheet();
                workSpaceModelSheet.show(getSupportFragmentManager(), "workSpaceModelBottomSheet");
            }
            @Override
            public void onOrderClicked(){
                OrderBottomSheet bottomSheetFragment = new OrderBottomSheet();
                bottomSheetFragment.show(getSupportFragmentManager(), "ordderModelBottomSheet");
            }

        });
    }
    /**
     * Despite its name this adds the job-type tag. Only the first set flag counts, in the order
     * full time, part time, contract, permanent, with catalog positions 1 to 4; type 3 makes
     * removal clear arg_jtype.
     */
    private void addSalaryTag() {
        int index;
        int tagCount = filterTags.size();
        if ( !results.getSearch().getJobTypeFullTime().isEmpty() ) {
            index = 1;
            filterTags.add(new ResultTag("tft", LookUpCatalogs.getJobTypes(getApplicationContext()).get(index).getDescription(), "", "", 3,  1));
        } else {
            if ( !results.getSearch().getJobTypePartTime().isEmpty() ) {
                index = 2;
                filterTags.add(new ResultTag("tpt", LookUpCatalogs.getJobTypes(getApplicationContext()).get(index).getDescription(), "", "", 3,  1));
            } else {
                if ( !results.getSearch().getJobTypeContract().isEmpty() ) {
                    index = 3;
                    filterTags.add(new ResultTag("tc", LookUpCatalogs.getJobTypes(getApplicationContext()).get(index).getDescription(), "", "", 3,  1));
                } else {
                    if ( !results.getSearch().getJobTypePermanent().isEmpty() ) {
                        index = 4;
                        filterTags.add(new ResultTag("tp", LookUpCatalogs.getJobTypes(getApplicationContext()).get(index).getDescription(), "", "", 3,  1));
                    }
                }
            }
        }
        // Tab 2 shows its icon only when a type tag was added.
        if ( filterTags.size() > tagCount )
            showTabIcon(2);
    }
    /**
     * Positive answer of the GPS dialog: opens the system location settings.
     */
    private void onDistanceDialogDismiss(DialogInterface dialog, int id) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }
    /**
     * While the location field is focused, 3 or more characters request suggestions, and shorter
     * text shows the two fixed entries. The clear button follows whether the field has any text.
     */
    private TextWatcher createLocationTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 2 && locationInput.isFocused()) {
                    String ret;
                    // Only the text before the first comma is sent, so a label such as "City,
                    // State, Country" is searched as "City".
                    if (s.toString().contains(",")) {
                        ret = s.toString().split(",")[0];
                        locationSuggester.suggest(ret);
                    } else {
                        locationSuggester.suggest(s.toString());
                    }
                } else {
                    if (s.toString().length() < 3 && locationInput.isFocused()) {
                        locationList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        ArrayList<LocationSuggest> locations = new ArrayList<>();
                        locations.add(0, new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.get_gelocation),"", "", 0, null));
                        locations.add(new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.all_mx), "" ,"", 0, null));
                        locationList.setAdapter(locationAdapter(locations));
                        locationList.setHasFixedSize(true);
                        locationList.setVisibility(View.VISIBLE);
                    }
                }
                if(s.length() < 1) {
                    findViewById(R.id.results_location_clean).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.results_location_clean).setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
    }
    /**
     * Every edit hides the keyword suggestions. New ones are requested for 3 or more characters
     * that differ from the current search keyword, and the clear button follows whether there is
     * text.
     */
    private TextWatcher createKeywordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                RecyclerView rv = findViewById(R.id.results_keyword_rv);
                rv.setVisibility(View.GONE);
                if (s.length() > 2 && !s.toString().equals(searchParams.getKeyword())) {
                    keywordSuggester.suggest(s.toString());
                }
                if(s.length() < 1) {
                    keywordCleanButton.setVisibility(View.GONE);
                } else {
                    keywordCleanButton.setVisibility(View.VISIBLE);
                }
            }
        };
    }
    /**
     * Always adds a tag: the stored work-space text, or the default work-space label when nothing
     * was chosen.
     */
    private void addWorkspaceTag() {
        String filter = SkillTagUtils.getPreference("filtros");
        if ( filter.isEmpty() )
            filterTags.add(new ResultTag("workspace", getString(R.string.work_space), "", "", -2, 1));
        else
            filterTags.add(new ResultTag("workspace", filter, "", "", -2, 1));
    }
    /**
     * A tag is added when a minimum exists and is not just "0" with no maximum: "0" with no
     * maximum adds nothing, while "0" with a maximum does. With no maximum the label uses 80000 as
     * the upper value plus "+". Type 2 makes removal clear both bounds.
     */
    private void addSalaryTagFromRange() {
        String salaryMin = results == null ? "" : results.getSearch().getMinSalary();
        String salaryMax = results == null ? "" : results.getSearch().getMaxSalary();
        if ( !salaryMin.isEmpty() && (!salaryMin.equals("0") || !salaryMax.isEmpty()) ) {
            showTabIcon(1);
            filterTags.add(new ResultTag("", salaryMax.isEmpty() ? SkillTagUtils.formatSalaryRange("$", salaryMin, "80000") + "+" : SkillTagUtils.formatSalaryRange("$", salaryMin, salaryMax), salaryMin, salaryMax, 2, 1));
        }
    }
    /**
     * The current-location entry starts requestLocation, which searches once a position is known.
     * Any other entry becomes the place filter: coordinates and distance are cleared, the label
     * stored and shown, and the bar collapses after the search starts. A typed keyword is saved
     * first, unless the placeholder is shown.
     */
    private void onLocationSelected( LocationSuggest item ) {
        boolean keyword = keywordInput.getText().toString().equals(getString(R.string.text_results));
        if ( !keyword ) {
            SkillTagUtils.setPreference("arg_q", keywordInput.getText().toString());
        }
        if ( item.getDescription().equals(getString(R.string.get_gelocation)) ) {
            requestLocation();
        } else {
            searchParams.setPlaceId(item.getId());
            SkillTagUtils.setPreference("arg_place", item.getId());
            SkillTagUtils.setPreference("arg_lat", "");
            SkillTagUtils.setPreference("arg_lon", "");
            SkillTagUtils.setPreference("current_location", "");
            SkillTagUtils.setPreference("place_desc", item.getDescription());
            locationInput.setText(item.getDescription());
            expandDistanceOnEmpty = false;
            runSearch();
            keywordBackButton.callOnClick();
        }
    }
    private View.OnClickListener createKeywordClearListener() { return this::clearKeyword; }
    private void clearKeyword( View view ) {
        if ( !keywordInput.getText().toString().isEmpty() )
            keywordInput.setText("");
    }
    private void requestLocation() {
        // Permission is requested only when neither fine nor coarse location is granted. The
        // request code is matched in onRequestPermissionsResult.
        if ( ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED )
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, SearchResultConstants.MY_PERMISSIONS_REQUEST_LOCATION);
        else {
            // A fresh location search starts at "15" and lets addDistanceTag show the plain
            // distance label once.
            useCurrentLocation = true;
            SkillTagUtils.setPreference("current_location", "15");
            checkGpsEnabled();
            // Only the last known location is read here; onLocationReceived requests an update
            // when there is none.
            locationClient.getLastLocation().addOnSuccessListener(this, location -> onLocationReceived(location));
        }
    }
    /**
     * Like the other panel listeners this only updates searchParams, the preference and the tab
     * icon; the search runs when the panel is confirmed.
     */
    private void onCategorySelected( CategoriesItem item ) {
        searchParams.setCategory(item.getId());
        SkillTagUtils.setPreference("arg_categ", item.getId());
        categoriesAdapter.notifyDataSetChanged();
        setCleanFiltersEnabled(true);
        showTabIcon(0);
        if ( !item.getId().isEmpty() )
            filterEvents.put("category", LookUpCatalogs.getEspCatalogDescription(getApplicationContext(), R.string.catalog_categories, item.getId()));
    }
    /**
     * Builds a new Search from SearchParamsFactory instead of sending searchParams, then takes the
     * sort from arg_order. Online it resets to page 1 and asks the presenter; offline it goes
     * straight to onJobAdError with the no-internet message.
     */
    private void runSearch() {
        results.setSearch(SearchParamsFactory.Companion.create());
        String newOrder = SkillTagUtils.getPreference("arg_order");
        results.getSearch().setSort(newOrder);

        if(NetworkChecker.isOnline(context)) {
            showProgress();
            page = 1;

            searchPresenter.search(results.getSearch(), page, "search");
        } else {
            onJobAdError(getString(R.string.text_no_internet));
        }
    }

    private void setCleanFiltersEnabled( boolean enabled ) {
        if ( enabled ) {
            cleanFiltersEnabled = true;
            cleanFiltersButton.setTextColor(getResources().getColor(R.color.content_900_ink));
        } else {
            cleanFiltersEnabled = false;
            cleanFiltersButton.setTextColor(getResources().getColor(R.color.content_400_ink));
        }
    }

    /**
     * Sets the list header from the distance preferences and a total. Totals above 1000 that are
     * not whole hundreds are cut to the hundred below before US grouping, so "12345" shows
     * "12,300", while "1000" shows "1,000" and "950" stays "950". An empty total gives an empty
     * figure. old_location is read before it is cleared, so the header still sees one widened
     * search.
     */
    private void loadResults( String order, Boolean reset, String locName ) {

        String currLoc = SkillTagUtils.getPreference("current_location"), oldLoc = SkillTagUtils.getPreference("old_location");
        if ( !oldLoc.isEmpty() )
            SkillTagUtils.setPreference("old_location", "");

        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        String min = "";
        if ( !order.isEmpty() ) {
            int formattedNumber = Integer.parseInt(order);
            // Values above 1000 are rounded down to the nearest hundred.
            if ( formattedNumber > 1000 && formattedNumber % 100 != 0 ) formattedNumber = (formattedNumber / 100) * 100;
            min = formatter.format(formattedNumber);
        }

        jobsAdapter.setHeader(currLoc, oldLoc, min, reset);
    }
    private CatalogFilterAdapter.OnCatalogItemSelectedListener createTimeRangeListener() { return this::onTimeRangeSelected; }
    private CategoryAdapter.OnCategorySelectedListener createCategoryListener() { return this::onCategorySelected; }
    private View.OnClickListener createKeywordBackListener() { return this::collapseSearchBar; }
    private KeywordSuggestAdapter.KeywordSuggestAction createKeywordSuggestionListener() { return this::onKeywordSelected; }
    /**
     * Fills the keyword, hides the list and triggers the location field, whose handler at that
     * point is the location editor set by onLocationFieldClick.
     */
    private void onKeywordSelected(String keyword) {
        keywordInput.setText(keyword);

        keywordInput.setSelection(keywordInput.getText().length());
        findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);

        locationInput.callOnClick();
    }
    /**
     * Tab positions: 0 category, 1 salary, 2 job type, 3 time. Lighting any icon also enables
     * clear filters.
     */
    private void showTabIcon(int pos) {
        View tabView = filtersTabs.getTabAt(pos).getCustomView();
        ImageView iconView = tabView.findViewById(R.id.tab_facet_icon);
        iconView.setVisibility(View.VISIBLE);
        setCleanFiltersEnabled(true);
    }
    /**
     * Sets the pickers from salary strings. The maximum position is relative to the minimum: with
     * the minimum at index 2 and the maximum at index 5, it is 5 - 2 - 1 = 2. An empty maximum
     * selects the last entry, and a negative result is raised to 0.
     */
    public void setSalaryRange(String min, String max) {
        int minIndex = salaryRanges.indexOf(min);
        minSalaryPicker.setValue(minIndex);
        updateMaxSalaryPicker();
        int maxIndex = salaryRanges.indexOf(max) - minIndex - 1;
        if ( max.length() == 0 )
            maxIndex = maxSalaryPicker.getDisplayedValues().length - 1;
        if ( maxIndex < 0 ) maxIndex = 0;
        maxSalaryPicker.setValue(maxIndex);
        maxSalaryPicker.setWrapSelectorWheel(false);
    }
    /**
     * Rebuilds the maximum list for the chosen minimum and keeps the previous maximum label when
     * it is still offered, otherwise the first entry. The range text is refreshed at the end.
     */
    private void updateMaxSalaryPicker() {
        String prevMaxValue = "";
        if ( maxSalaryPicker.getDisplayedValues() != null )
            prevMaxValue = maxSalaryPicker.getDisplayedValues()[maxSalaryPicker.getValue()];

        String[] maxValues = salaryRanges.getMaxValues(minSalaryPicker.getValue());

        // Clearing the labels before changing the range keeps the picker from indexing the old
        // array while the range is changed.
        maxSalaryPicker.setDisplayedValues(null);

        maxSalaryPicker.setMinValue(0);
        maxSalaryPicker.setMaxValue(maxValues.length - 1);
        maxSalaryPicker.setWrapSelectorWheel(false);
        maxSalaryPicker.setFormatter(salaryFormatter);
        maxSalaryPicker.setDisplayedValues(maxValues);

        int maxValuePosition = 0;
        if ( prevMaxValue.length() > 0 ) {
            for ( int i = 0; i < maxValues.length; i++ ) {
                if ( maxValues[i].equals(prevMaxValue) ) {
                    maxValuePosition = i;
                    break;
                }
            }
        }
        maxSalaryPicker.setValue(maxValuePosition);

        updateSalaryText();
    }
    private View.OnClickListener createFiltersButtonListener() { return this::onFiltersClick; }
    private View.OnClickListener createFiltersClearListener() { return this::clearFilters; }
    private View.OnClickListener createLocationClearListener() { return this::clearLocation; }
    /**
     * Builds both pickers from SalaryRanges, which is created only once, and starts them at the
     * salary of the current search. The listeners attached here keep the two pickers linked.
     */
    private void setupSalaryPickers() {
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
        TextViewOcc to = findViewById(R.id.lTo);
        to.setTypeface(typeface);
        ((TextViewOcc) findViewById(R.id.lMin)).setText(R.string.text_salary_picker_min);
        ((TextViewOcc) findViewById(R.id.lMax)).setText(R.string.text_salary_picker_max);
        to.setText(R.string.text_salary_picker_to);

        minSalaryPicker = findViewById(R.id.npMinSalaryPicker);
        maxSalaryPicker = findViewById(R.id.npMaxSalaryPicker);

        salaryIndicator = findViewById(R.id.salary_indicator);
        salaryIndicator.setTypeface(typeface);

        if ( salaryRanges == null )
            salaryRanges = new SalaryRanges(getApplicationContext());

        String[] values = salaryRanges.getMinValues();
        minSalaryPicker.setMinValue(0);
        minSalaryPicker.setMaxValue(values.length - 1);
        minSalaryPicker.setDisplayedValues(values);
        minSalaryPicker.setWrapSelectorWheel(false);
        minSalaryPicker.setFormatter(salaryFormatter);
        minSalaryPicker.setOnScrollListener((picker, scrollState) -> onSalaryScroll(picker, scrollState));
        minSalaryPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMinSalaryChanged(picker, oldVal, newVal));

        maxSalaryPicker.setFormatter(salaryFormatter);
        maxSalaryPicker.setWrapSelectorWheel(false);
        maxSalaryPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMaxSalaryChanged(picker, oldVal, newVal));

        updateMaxSalaryPicker();

        setSalaryRange(results.getSearch().getMinSalary(), results.getSearch().getMaxSalary());
        updateSalaryText();
    }
    /**
     * Uses the same min + max + 1 index rule as the other readers. An empty maximum shows the
     * range up to 80000 with a trailing "+".
     */
    private void updateSalaryText() {
        int minPick = minSalaryPicker.getValue();
        int maxPick = maxSalaryPicker.getValue();
        String minS = salaryRanges.getSalaryAt(minPick);
        String maxS = salaryRanges.getSalaryAt(minPick + maxPick + 1);
        if ( maxS.isEmpty() )
            salaryIndicator.setText(SkillTagUtils.formatSalaryRange("$", minS, "80000") + "+");
        else
            salaryIndicator.setText(SkillTagUtils.formatSalaryRange("$", minS, maxS));
    }
    private View.OnClickListener createApplyFiltersListener() { return this::applyFilters; }
    private View.OnClickListener createNoResultsListener() { return this::onNoResultsButtonClick; }
    private View.OnClickListener createCloseFiltersListener() { return this::onFilterCloseClick; }
    /**
     * Request code 0 marks apply-dialog results, which isApplyRedirect checks.
     */
    private void onJobApplyResult( int resultCode, Intent data ) {
        onActivityResult(0, resultCode, data);
    }
    private View.OnClickListener createLocationFocusListener() { return this::showLocationEditor; }
    /**
     * Switches to location editing: the keyword gets its placeholder back and loses focus, the
     * list shows the two fixed entries, the bar fills the screen and the location field takes
     * focus with the keyboard. The location prompt text is cleared so the user types into an empty
     * field.
     */
    private void showLocationEditor( View v ) {
        locationInput.setOnClickListener(createLocationClickListener());
        findViewById(R.id.results_keyword_background).setVisibility(View.GONE);
        keywordInput.setFocusableInTouchMode(false);

        findViewById(R.id.results_location_clean).setVisibility(View.VISIBLE);
        if(keywordInput.getText().toString().isEmpty()) {
            keywordInput.setText(getString(R.string.text_results));
        }
        keywordInput.clearFocus();
        SkillTagUtils.hideKeyboard(keywordInput);
        keywordInput.setOnClickListener(createLocationClickListener());
        locationList.setVisibility(View.VISIBLE);
        locationList.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<LocationSuggest> locations = new ArrayList<>();
        locations.add(0, new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.get_gelocation),"", "", 0, null));
        locations.add(new LocationSuggest("", "", "", "", "", "", "", "", "", "" ,getString(R.string.all_mx), "" ,"", 0, null));
        locationList.setAdapter(locationAdapter(locations));
        locationList.setHasFixedSize(true);
        searchBar.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        dimSearchBar();

        findViewById(R.id.results_keyword_rv).setVisibility(View.GONE);

        if ( locationInput.getText().toString().equals(getString(R.string.text_search_location)) )
            locationInput.setText("");

        locationInput.setFocusableInTouchMode(true);
        locationInput.setTextColor(getResources().getColor(R.color.text_default_white));
        locationInput.setOnClickListener(null);
        locationInput.setSelection(locationInput.getText().length());

        locationInput.requestFocus();
        locationInput.setActivated(true);
        locationInput.setSelected(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( imm != null )
            imm.showSoftInput(locationInput, 8193);
    }
    /**
     * The action commits the location. When the text still equals place_desc, cut to 25 characters
     * as the field shows it, the place is kept. Otherwise the entry at list position 1 is taken,
     * which is the first suggestion, or all_mx when only the fixed entries are shown. Either way
     * the search runs and the bar collapses.
     */
    private boolean onLocationEditorAction( TextView textView, int actionId, KeyEvent keyEvent ) {
        boolean  currLoc = keywordInput.getText().toString().equals(getString(R.string.text_results));
        if ( !currLoc ) {
            SkillTagUtils.setPreference("arg_q", keywordInput.getText().toString());
        }

        String searchBarLocation = SkillTagUtils.getPreference("place_desc");
        if (searchBarLocation.length() > 25) {
            searchBarLocation = searchBarLocation.substring(0, 25);
        }

        if(locationInput.getText().toString().equals(searchBarLocation)) {
            locationInput.clearFocus();
        } else {
            // Position 0 is the "current location" entry, so the first suggestion is at 1.
            LocationSuggestAdapter lAdapter = (LocationSuggestAdapter) locationList.getAdapter();
            LocationSuggest item = lAdapter.getItem(1);

            SkillTagUtils.setPreference("arg_place", item.getId());
            SkillTagUtils.setPreference("arg_lat", "");
            SkillTagUtils.setPreference("arg_lon", "");
            SkillTagUtils.setPreference("current_location", "");
            SkillTagUtils.setPreference("place_desc", item.getDescription());

            locationInput.clearFocus();
            locationInput.setText(item.getDescription());
        }
        SkillTagUtils.hideKeyboard(locationInput);
        expandDistanceOnEmpty = false;
        runSearch();
        keywordBackButton.callOnClick();
        return true;
    }
    /**
     * An empty field is left alone; otherwise every location preference, including distance and
     * label, is cleared with the text.
     */
    private void clearLocation( View view ) {
        if ( !locationInput.getText().toString().isEmpty() ) {
            SkillTagUtils.setPreference("arg_place", "");
            SkillTagUtils.setPreference("arg_lat", "");
            SkillTagUtils.setPreference("arg_lon", "");
            SkillTagUtils.setPreference("current_location", "");
            SkillTagUtils.setPreference("place_desc", "");
            SkillTagUtils.setPreference("arg_loc", "");
            locationInput.setText("");
        }
    }

    private TextView.OnEditorActionListener createLocationEditorListener() { return this::onLocationEditorAction; }

    private TextView.OnEditorActionListener createKeywordEditorListener() { return this::onKeywordEditorAction; }

    /**
     * Only a key-down event searches. Actions that arrive without a key event return false so the
     * system handles them. The typed text is stored as the query and the bar collapses.
     */
    private boolean onKeywordEditorAction( TextView textView, int actionId, KeyEvent keyEvent ) {
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            RecyclerView rv = findViewById(R.id.results_keyword_rv);
            rv.setVisibility(View.GONE);
            searchBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            SkillTagUtils.setPreference("arg_q", keywordInput.getText().toString());
            expandDistanceOnEmpty = false;

            runSearch();

            keywordBackButton.callOnClick();

            return true;
        }
        return false;
    }

    /**
     * Adapts the Kotlin item callback so a tapped suggestion goes to onLocationSelected.
     */
    private Function1<LocationSuggest, Unit> createLocationItemListener() {
        return item -> {
            onLocationSelected(item);
            return Unit.INSTANCE;
        };
    }

    private LocationSuggestAdapter locationAdapter(List<LocationSuggest> locations) {
        LocationSuggestAdapter adapter = new LocationSuggestAdapter(createLocationItemListener());
        adapter.addItems(locations);
        return adapter;
    }

    /**
     * Reverse-geocodes the position, asking for up to 2 addresses, and uses the first one as
     * "locality, admin area, country". Coordinates replace the place id and the search runs. No
     * address just collapses the bar; a geocoder IOException collapses it and shows the
     * no-internet alert.
     */
    private void onLocationReceived(Location deviceLocation) {
        if(deviceLocation != null) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(deviceLocation.getLatitude(), deviceLocation.getLongitude(), 2);
                if ( addresses == null || addresses.isEmpty() ) {
                    keywordBackButton.callOnClick();
                    return;
                }
                Address address = addresses.get(0);

                String location = address.getLocality() + ", " + address.getAdminArea() + ", " + address.getCountryName();

                SkillTagUtils.setPreference("arg_place", "");
                SkillTagUtils.setPreference("place_desc", location);
                SkillTagUtils.setPreference("arg_lat", deviceLocation.getLatitude() + "");
                SkillTagUtils.setPreference("arg_lon", deviceLocation.getLongitude() + "");

                locationInput.clearFocus();
                locationInput.setText(location);
                expandDistanceOnEmpty = false ;
                runSearch();
                keywordBackButton.callOnClick();
            } catch (IOException e) {
                LogHelper.instance.error("ResultsAct", e.getMessage(), e.getCause());
                keywordBackButton.callOnClick();
                showNoInternetMessage();
            }
        } else {
            // With no last known location, one high-accuracy update is requested and the bar
            // collapses. The search runs when that update arrives.
            LocationRequest request = LocationRequest.create()
                    .setInterval(5000)
                    .setFastestInterval(2500)
                    .setMaxWaitTime(1000)
                    .setNumUpdates(1)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            locationClient.requestLocationUpdates(request, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if ( locationResult.getLastLocation() != null )
                        onLocationReceived(locationResult.getLastLocation());
                }
            }, null);

            keywordBackButton.callOnClick();
        }
    }

    /**
     * True only for a 200 result arriving with request code 0, the code onJobApplyResult uses.
     */
    private boolean isApplyRedirect(int resultCode, int requestCode){
        return resultCode == 200 && requestCode == 0;
    }

    /**
     * Wires the panel: clear and apply buttons, the no-results views with their shared handler,
     * adapters for job type (preselected "0") and time, and the tab listener. Categories are
     * requested asynchronously, so the first setAdapter may receive null. Custom tab views are
     * inflated for every tab from the facets_texts array, with the first tab highlighted, and the
     * panel starts hidden.
     */
    private void setupFiltersUi() {
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "open_sans-semibold.ttf");
        cleanFiltersButton = findViewById(R.id.search_clean_filters);
        cleanFiltersButton.setTypeface(typeface);
        cleanFiltersButton.setOnClickListener(createFiltersClearListener());

        noResultsLayout = findViewById(R.id.search_results_nofound);
        noFoundImage = findViewById(R.id.noFoundImage);
        noFoundTitle = findViewById(R.id.noFoundTitle);
        noFoundText = findViewById(R.id.noFoundText);
        noSearchFoundText = findViewById(R.id.noSearchFoundText);
        deleteFacetsButton = findViewById(R.id.btnDeleteFacets);
        restartSearchButton = findViewById(R.id.btnRestartSearch);
        noSearchFound = findViewById(R.id.noSearchFound);

        deleteFacetsButton.setTag(0);
        deleteFacetsButton.setOnClickListener(createNoResultsListener());
        restartSearchButton.setOnClickListener(createNoResultsListener());

        ((TextView) findViewById(R.id.results_filters_text)).setTypeface(typeface);
        applyFiltersButton = findViewById(R.id.results_aply_filters);
        applyFiltersButton.setTypeface(typeface);
        applyFiltersButton.setOnClickListener(createApplyFiltersListener());

        filtersScroll = findViewById(R.id.results_scroll);

        new CategoriesRepository(this).getCategories(list -> onCategoriesLoaded(list));
        jobTypeAdapter = new CatalogFilterAdapter(LookUpCatalogs.getJobTypes(getApplicationContext()), "0", 2, createJobTypeListener());
        timeRangeAdapter = new CatalogFilterAdapter(LookUpCatalogs.getTimeRanges(getApplicationContext()), "", 3, createTimeRangeListener());
        facetsList.setAdapter(categoriesAdapter);

        filtersTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_facet_text))
                        .setTextColor(getResources().getColor(R.color.text_hint));
                ViewGroup.LayoutParams params;
                // Position 0 gives the category list the panel height minus the apply button; 2
                // and other positions show job-type or time lists at content height.
                switch (tab.getPosition()) {
                    case 0:
                        facetsList.setAdapter(categoriesAdapter);
                        facetsList.getAdapter().notifyDataSetChanged();
                        params = filtersScroll.getLayoutParams();
                        params.height = filtersBackground.getHeight() - applyFiltersButton.getHeight();
                        break;
                    case 1:
                        params = filtersScroll.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        filtersScroll.setLayoutParams(params);
                        salaryLayout.setVisibility(View.VISIBLE);
                        facetsList.setVisibility(View.GONE);
                        // The salary tab shows the pickers and returns early, skipping the list
                        // reset below.
                        return;
                    case 2:
                        facetsList.setAdapter(jobTypeAdapter);
                        facetsList.getAdapter().notifyDataSetChanged();
                        params = filtersScroll.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        break;
                    default:
                        facetsList.setAdapter(timeRangeAdapter);
                        facetsList.getAdapter().notifyDataSetChanged();
                        params = filtersScroll.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        break;
                }
                filtersScroll.setLayoutParams(params);
                salaryLayout.setVisibility(View.GONE);
                facetsList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_facet_text))
                        .setTextColor(getResources().getColor(R.color.content_600_ink));
            }
        });

        String[] tabTexts = getResources().getStringArray(R.array.facets_texts);
        for (int i = 0; i < filtersTabs.getTabCount(); i++) {
            ConstraintLayout tabView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_facets_custom, null);
            TextView tabText = tabView.findViewById(R.id.tab_facet_text);
            if (i == 0) {
                tabText.setTextColor(getResources().getColor(R.color.text_hint));
            }
            tabText.setText(tabTexts[i]);
            filtersTabs.getTabAt(i).setCustomView(tabView);
        }
        filtersDialog.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.base_prim_blue);
    }

    /**
     * The first load-more seeds an empty stored list with the cards already in the adapter, so the
     * rendered list keeps earlier pages ahead of the new ones. A reply without jobs changes
     * nothing.
     */
    private void appendJobs(ModelResultJobAd result) {
        if (result.getJobAdList() != null && results.getJobAdList() != null) {
            if (results.getJobAdList().isEmpty())
                results.getJobAdList().addAll(jobsAdapter.getList());
            results.getJobAdList().addAll(result.getJobAdList());
            if (result.getAbTestName() != null && result.getAbTestDescription() != null)
                jobsAdapter.setTrackCTR(result.getAbTestName(), result.getAbTestDescription());
            resultsDecorator.render(results.getJobAdList());
        }
    }

    /**
     * Only logged-in users get the search saved; all_mx is passed along with the search.
     */
    private void trackSearchResults() {
        if (ContextHelper.isLoggedIn()) {
            String allMexico = getString(R.string.all_mx);
            RecentSearchesManager.Companion.saveRecentSearch(allMexico, results.getSearch(), recentSearch);
        }
    }

    private void onSavedSearchesClick(View view) {
        if (!savedSearchesDialog.isAdded()) {
            AnalyticsTracker.sendEvent("saved_searches", "click", "open", true);
            savedSearchesDialog.show(getSupportFragmentManager(), "SavedSearchesDialog");
        }
    }

    private void onTimeRangeSelected(CatalogItem catalogItem, int type) {
        searchParams.setTime(catalogItem.getId());
        SkillTagUtils.setPreference("arg_date", catalogItem.getId());
        timeRangeAdapter.notifyDataSetChanged();
        setCleanFiltersEnabled(true);
        showTabIcon(3);
        if (!catalogItem.getId().isEmpty())
            filterEvents.put("publication_date", LookUpCatalogs.getEspCatalogDescription(getApplicationContext(), R.string.catalog_time_ranges, catalogItem.getId()));
    }

    /**
     * Closing without applying points searchParams back at the search of the shown results;
     * preferences already written by the list listeners are kept.
     */
    private void onFilterCloseClick(View view) {
        searchParams = results.getSearch();
        filtersDialog.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.base_prim_blue);
    }

    /**
     * Only GPS is checked; with it off the settings dialog is shown, while the last-location
     * request still goes ahead.
     */
    private void checkGpsEnabled() {
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationSettingsDialog();
        }
    }

    /**
     * Formats picker values with the es-MX currency format.
     */
    private static String formatCurrency(int value) {
        return NumberFormat.getCurrencyInstance(new Locale("es", "MX")).format(value);
    }

    private void setStatusBarColorRes(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }
}
