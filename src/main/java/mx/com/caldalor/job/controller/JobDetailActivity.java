/*
 * Shows one job ad: it reads the job id and tracking values from the launching intent or a deep
 * link, and requests the job data. It then fills the header, salary, bullets, description, contact
 * data and similar-job carousel once launch hands the loaded JobData to bindJob. Favorite
 * toggling, applying, fraud reporting, sharing and company-profile display each go through
 * asynchronous helpers whose callbacks update this activity's views and shared fields. Results
 * from child screens and the apply dialog all pass through onActivityResult, which adjusts the
 * resultCode and list positions. onBackPressed then returns these to the caller.
 */
package mx.com.caldalor.job.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.uxcam.UXCam;

import mx.com.caldalor.job.controller.FraudRequest;
import mx.com.caldalor.job.controller.FraudResponse;

import mx.com.caldalor.analytics.AnalyticsTracker;

import mx.com.caldalor.helpers.NetworkChecker;
import mx.com.caldalor.helpers.StringHelper;

import mx.com.caldalor.component.ToastOcc;
import mx.com.caldalor.component.AlertOcc;

import mx.com.caldalor.job.adapter.AffinityAdapter;
import mx.com.caldalor.job.adapter.SnapHelperOneByOne;

import mx.com.caldalor.job.controller.JobData;

import mx.com.caldalor.job.controller.LogoLoader;
import mx.com.caldalor.job.controller.SimilarJobsLoader;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;
import java.util.regex.Pattern;

import mx.com.caldalor.job.view.SimilarJobsListener;

import mx.com.caldalor.job.controller.PageLoader;

import mx.com.caldalor.favorites.util.FavoritePersistence;

import mx.com.caldalor.core.model.affinity.ScoresItem;
import mx.com.caldalor.core.model.affinity.AffinityItem;

import mx.com.caldalor.profiles.CompanyProfile;
import mx.com.caldalor.profiles.CompanyRating;

import mx.com.caldalor.logging.LogHelper;

import mx.com.caldalor.job.controller.CompanyProfileFetcher;

import mx.com.caldalor.MainActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.account.controller.LoginActivity;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.profiles.activity.ProfileCompanyActivity;

import mx.com.caldalor.job.controller.CompanyInfoListener;

import mx.com.caldalor.helpers.ContextHelper;
import mx.com.caldalor.account.SessionTasks;

import mx.com.caldalor.fraudulent.FraudulentJobActivity;

import mx.com.caldalor.jobapplying.adapter.JobsAdapter;

import mx.com.caldalor.job.controller.ApplyController;

import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity;

import mx.com.caldalor.job.controller.FavoriteCallback;

import mx.com.caldalor.helper.BaseActivity;
import mx.com.caldalor.utils.ThemeHelper;
import mx.com.caldalor.utils.Actions;
import mx.com.caldalor.utils.ApplyFlags;
import mx.com.caldalor.utils.Results;
import mx.com.caldalor.analytics.EventParams;
import mx.com.caldalor.helper.DoubleHelper;
import mx.com.caldalor.utils.SkillTagUtils;

import mx.com.caldalor.core.model.apply.ApplyData;
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo;
import mx.com.caldalor.jobapplying.model.SimilarJobData;

import mx.com.caldalor.helper.localNotification.LocalNotificationHelper;

import mx.com.caldalor.helper.modelresult.ModelResult;

import mx.com.caldalor.analytics.EventBuilder;

import androidx.webkit.WebViewFeature;
import androidx.webkit.WebSettingsCompat;

import mx.com.caldalor.myapplications.model.MyApplicationsPersistence;

@Instrumented
public class JobDetailActivity extends BaseActivity implements CompanyInfoListener {


    /**
     * Binds only when the given context is this activity itself; any other context, or null, is
     * ignored. The job is stored in currentJob so refreshApplyState can re-check it after child
     * screens return.
     */
    public static void launch(Context context, JobData dataJob) {
        if (context == null) return;
        if (!(context instanceof JobDetailActivity)) return;

        ((JobDetailActivity) context).currentJob = dataJob;
        ((JobDetailActivity) context).bindJob(context, dataJob);
    }
    
    
    /**
     * Receives add, remove and status answers for this screen's own job. It is created in
     * onCreate, before any favorite request can be sent.
     */
    private FavoriteCallback favoriteListener;
    /**
     * Whether the job is currently a favorite; updateFavoriteIcon keeps it in step with the
     * toolbar star. Toolbar restyling leaves the star alone while it is true.
     */
    private boolean favorite = false;
    /**
     * Result handed to setResult in onBackPressed. Zero equals RESULT_CANCELED, which
     * onBackPressed turns into Results.RESULT_CLOSE.
     */
    private int resultCode;

    /**
     * Salary period labels indexed by JobData.getSalaryType(): 0 monthly, 1 hourly, 2 weekly, 3
     * yearly, as filled in onCreate.
     */
    private String[] salaryTypes;
    /**
     * Screen the user came from. Many branches compare it by exact string, and most of them call
     * equals on it directly, so it must be non-null by the time the job is bound.
     */
    private String origin;
    /**
     * List positions from the caller (-1 when absent). They are echoed back in onBackPressed and
     * passed to the apply flow, so the caller can refresh the matching row.
     */
    private int position = -1;
    private int fposition = -1;
    private int sPosition = -1;


    private String utmSource = "";
    private String utmMedium = "";
    private String utmCampaign = "";
    private String medium;
    private String technology;
    private String idt;

    /**
     * 1 once the job is known to be applied to, otherwise the is_applied extra or -1; only the
     * value 1 switches the apply area to the applied state.
     */
    private int isApplied = -1;


    private String jobId;
    private String rank;
    private String jobType;
    private ScoresItem affinityBadge;
    private String autoInclusionSource;
    /**
     * Set by onStop. A share result only counts as a completed share when the activity was stopped
     * while the chooser or target app was showing.
     */
    private boolean stopped;


    /**
     * True when the company name equals the confidential-ad label. It suppresses the
     * company-profile fetch, and companyName stays unset.
     */
    private boolean confidential = false;
    private boolean premium = false;
    /**
     * True while the toolbar uses white icons on the blue background, false after scrolling
     * switched it to dark icons on white. Premium favorite icons are chosen from it.
     */
    private boolean toolbarWhite = true;
    /**
     * Similarity value passed in when the screen is opened from a similar-jobs list; trackJobView
     * reports it and openApplyForm forwards it.
     */
    private String simval = null;
    /**
     * Carries the job id and title into the apply flow; it is created in onCreate and can be
     * replaced by the one returned from the requirements screen.
     */
    private ApplyData applyData = null;
    private ArrayList<SimilarJobData> similarJobs = new ArrayList<>();
    String section = null;
    String recommendationId = null;
    String uiSource = null;

    /**
     * Redirect flag and external URL from the bound job, returned to the caller and forwarded to
     * the apply flow.
     */
    private int redirected = 0;
    private String externalUrl = "";

    private JobData currentJob;
    private String companyName;
    private View scrollView;
    private TextViewOcc companyNameText;
    private TextViewOcc locationText;
    private TextViewOcc publishDateText;

    private Group contactInfoGroup;
    private View phoneLabel;
    private Group mailGroup;
    private Group phoneGroup;
    private LinearLayout mailButtonLayout;
    private LinearLayout phoneButtonLayout;
    private AppCompatTextView contactNameText;

    private TextViewOcc jobTitleText;
    private WebView descriptionWebView;
    private Button applyButton;
    private View externalContainer;
    private View externalButton;
    private TextViewOcc salaryText;
    private ImageView logoImage;
    private TextViewOcc jobTypeText;
    private ViewGroup coordinatorLayout;
    private ConstraintLayout companyProfileLayout;
    private View bottomApplyContainer;
    private View contactInfoContainer;
    private View mailBanner;
    private View applyButtonContainer;
    private View tagsView;
    /**
     * Recruiter name, phone and mail, built in bindJob and handed to the apply dialog so it can
     * show them after applying.
     */
    private RecruiterContactInfo applyDetails;
    private ApplyController applyController;

    private RecyclerView similarJobsRecycler;
    private JobsAdapter similarJobsAdapter;
    private TextView suggestionsTitle;
    private View buttonSpace;
    private LinearLayout descriptionContainer;
    private View reportArea;
    private View fraudContainer;
    private MenuItem favoriteMenuItem;
    private MenuItem shareMenuItem;

    /**
     * Sets a full star when note reaches right, a half star when it lies strictly between left and
     * right, and leaves the layout's default otherwise. For a score of 3.5, stars one to three get
     * full, star four (3.4 to 4) gets half, and star five (4.4 to 5) keeps its default.
     */
    private void setStarIcon(@IdRes int id, double note, double left, double right) {
        final ImageView image = ((ImageView) findViewById(id));

        if (note > left && note < right) {
            image.setBackgroundResource(R.drawable.ic_star_solid_normal_middle_blue);
        } else if (note >= right) {
            image.setBackgroundResource(R.drawable.ic_star_solid_normal_blue);
        }
    }

    private void bindBullets(JobData job) {
        Boolean hasPremiumOrDestacadoType = false;
        Boolean bulletsAreAvailable = false;
        // Bullets are only shown for type 1 or 3 ads that carry at least one bullet; any other ad
        // hides the whole container.
        hasPremiumOrDestacadoType = job.getType() == 1 || job.getType() == 3;
        bulletsAreAvailable = (job.getBullets() != null && job.getBullets().size() > 0) ? true : false;

        if (hasPremiumOrDestacadoType && bulletsAreAvailable) {

            findViewById(R.id.jobBulletContainer).setVisibility(View.VISIBLE);

            switch (job.getBullets().size()) {
                case 1:
                    findViewById(R.id.jobBullet1).setVisibility(View.VISIBLE);
                    findViewById(R.id.jobBullet2).setVisibility(View.GONE);
                    findViewById(R.id.jobBullet3).setVisibility(View.GONE);
                    ((TextViewOcc) findViewById(R.id.jobBullet1Text)).setText(job.getBullets().get(0).getDescription());
                    break;
                case 2:
                    findViewById(R.id.jobBullet1).setVisibility(View.VISIBLE);
                    findViewById(R.id.jobBullet2).setVisibility(View.VISIBLE);
                    findViewById(R.id.jobBullet3).setVisibility(View.GONE);
                    ((TextViewOcc) findViewById(R.id.jobBullet1Text)).setText(job.getBullets().get(0).getDescription());
                    ((TextViewOcc) findViewById(R.id.jobBullet2Text)).setText(job.getBullets().get(1).getDescription());
                    break;
                // Three or more bullets land here; only the first three are displayed and any
                // further ones are ignored.
                default:
                    findViewById(R.id.jobBullet1).setVisibility(View.VISIBLE);
                    findViewById(R.id.jobBullet2).setVisibility(View.VISIBLE);
                    findViewById(R.id.jobBullet3).setVisibility(View.VISIBLE);
                    ((TextViewOcc) findViewById(R.id.jobBullet1Text)).setText(job.getBullets().get(0).getDescription());
                    ((TextViewOcc) findViewById(R.id.jobBullet2Text)).setText(job.getBullets().get(1).getDescription());
                    ((TextViewOcc) findViewById(R.id.jobBullet3Text)).setText(job.getBullets().get(2).getDescription());
                    break;
            }

        } else {

            findViewById(R.id.jobBulletContainer).setVisibility(View.GONE);

        }
    }

    /**
     * Asks the fraud service for its report categories with an empty body and blank functionality
     * and request names. The answer is handled in onFraudReportResponse, which opens the report
     * screen.
     */
    private void requestFraudCategories() {
        final FraudRequest apiRequest = new FraudRequest();
        final TreeMap<String, String> bodyParams = new TreeMap<>();
        final String urlPath = "fraudulentjobs/v1_0/categories";
        final String functionality = "";
        final String requestName = "";
        apiRequest.send(
                bodyParams,
                urlPath,
                functionality,
                requestName,
                fraudResponse -> onFraudReportResponse(fraudResponse)
        );
    }

    /**
     * Prefers "city, state", then state alone, then the free-form location. For city "A" and state
     * "B" it returns "A, B"; with an empty city and empty state it returns getLocation(). Neither
     * getter may return null, since isEmpty is called on both.
     */
    private String buildLocation(JobData job) {
        if (job.getCity().isEmpty()) {
            if (job.getState().isEmpty()) {
                return job.getLocation();
            } else {
                return job.getState();
            }
        } else {
            return job.getCity() + ", " + job.getState();

        }
    }

    private void showFavoriteButton() {
        // The extra defaults to true, so the star is shown unless a caller explicitly turns it
        // off. Showing it also fires the status check whose answer sets the icon and enables the
        // item.
        if (getIntent().getBooleanExtra("displayBtnToggleFavorite", true)) {
            favoriteMenuItem.setVisible(true);
            addFavorite();
        }
    }

    /**
     * Maps a favorite-service error code to a reaction: JAF marks the star as a favorite, TKE goes
     * to SkillTagUtils' expired-token handling, 403-1 starts a reauthentication task, and any
     * other code shows the server's message over the scroll view.
     */
    private void handleErrorCode(String code, String protocolMessage) {
        switch (code) {

            case "JAF":
                updateFavoriteIcon(true);
                dismissProgress();
                break;

            case "TKE":
                dismissProgress();
                SkillTagUtils.handleTokenExpired(
                        this,
                        protocolMessage
                );
                break;


            case "403-1":
                    dismissProgress();
                    AsyncTaskInstrumentation.execute(new SessionTasks.ReauthTask(this, true), new Void[0]);

                break;

            default:
                dismissProgress();
                showMessage(scrollView, protocolMessage);

        }
    }

    /**
     * Posting defers registration until the view is attached and the current layout pass has run,
     * so the bottom-bar check can read real view positions.
     */
    private void scheduleScrollListener() {
        ((NestedScrollView) findViewById(R.id.jobDetailScroll)).post(
                () -> addScrollListener((NestedScrollView) findViewById(R.id.jobDetailScroll))
        );
    }

    /**
     * Called when there are no similar jobs or when the screen itself was opened from a similar
     * list. It swaps the carousel for blank space and pads the description so the sticky bottom
     * button does not cover its end.
     */
    private void hideSimilarJobs() {
        suggestionsTitle.setVisibility(View.GONE);
        similarJobsRecycler.setVisibility(View.GONE);
        buttonSpace.setVisibility(View.VISIBLE);

        // The local int shadows the buttonSpace view field. 150 dp is converted to pixels for the
        // current density; at density 2.0 that gives 300 px of bottom padding.
        final int buttonSpace = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                getResources().getDisplayMetrics()
        );
        descriptionContainer.setPadding(0, 0, 0, buttonSpace);
    }

    private void showRedirectDialog(JobData dataJob) {
        // Confidential ads never set companyName, so their dialog names the company with the
        // default text.
        String msg = getString(R.string.msg_error_redirect_company_default);

        if (companyName != null) {
            msg = companyName;
        }

        final AlertOcc dialog = new AlertOcc(
                this,
                getString(R.string.external_title_popup),
                getString(R.string.msg_error_apply_redireccionamiento, msg),
                AlertOcc.Buttons.DEFAULT
        );

        dialog.setPositiveButton(
                getString(R.string.btn_iniciar_sesion_continuar),
                (dialogInterface, i) -> continueApply(dataJob, dialogInterface, i)
        );

        dialog.setNegativeButton(
                getString(R.string.btn_back),
                (dialogInterface, i) -> dismissAlert(dialogInterface, i));
        dialog.create().show();
    }

    /**
     * Reads the profile id extra and keeps only the part before the first hyphen, so
     * "1234-some-name" becomes "1234". The fetch runs only when what remains is all digits and the
     * ad is not confidential. Any exception, including a null id, is logged instead of crashing
     * the screen.
     */
    private void fetchCompanyProfile() {

        try {
            final Intent data = getIntent();

            if (data.hasExtra("extra_company_profile_id") && !confidential) {
                String id = data.getStringExtra("extra_company_profile_id");
                id = Pattern.compile("\\-.*$").matcher(id).replaceAll("");

                if (id.matches("\\d+")) new CompanyProfileFetcher(this, this).fetch(id);
            }

        } catch (Exception e) {
            LogHelper.instance.error(getClass().getName(), e.getMessage(), e.getCause());
        }
    }

    /**
     * Used when a child screen answers with result 400: the returned positions are stored, and the
     * similar row at the selected position is redrawn. position is then set to fposition so the
     * caller gets the outer list's position, and the screen closes.
     */
    private void handleBackResult(Intent dataBack) {
        if (dataBack.hasExtra("extra_s_position")) {

            position = dataBack.getIntExtra("extra_position", -1);
            fposition = dataBack.getIntExtra("extra_fposition", -1);
            final int selectedPosition = dataBack.getIntExtra("extra_s_position", -1);
            similarJobsAdapter.notifyItemChanged(selectedPosition);
            position = fposition;
        }
        onBackPressed();
    }

    /**
     * Deep links do not go through readIntentExtras, so the job id comes only from the link. If
     * the path has no "oferta" segment, jobId stays null.
     */
    private void parseDeepLink(ActionBar bar, Uri dataUri) {
        if (origin == null || origin.isEmpty()) origin = "link";

        if (dataUri != null && (dataUri.getPathSegments().contains("oferta") ||
                dataUri.getPathSegments().contains("Oferta"))
        ) {
            medium = dataUri.getQueryParameter("med");
            technology = dataUri.getQueryParameter("tec");
            idt = dataUri.getQueryParameter("idt");
            // Keeps the leading digits of the last path segment, e.g. "12345-title" gives "12345".
            jobId = dataUri.getLastPathSegment().split("[^0-9]")[0];
        }

        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeAsUpIndicator(R.drawable.ic_clear_blue);
        }
    }

    /**
     * Guests get the login prompt with the favorite wording. Logged-in users toggle: a current
     * favorite is removed, otherwise it is added.
     */
    private void onFavoriteClicked() {
        if (!ContextHelper.isLoggedIn()) {
            createMustLoginDialog(this, true).show();
            return;
        }

        if (favorite) {
            deleteApply();
        } else {
            sendApply();
        }
    }

    /**
     * Results from the apply dialog are funneled through onActivityResult with request code 0.
     * Only the result code decides what happens there, since no request-code branch matches 0.
     */
    private void onApplyFormResult(int resultCode, Intent data) {
        onActivityResult(
                0,
                resultCode,
                data
        );
    }


    /**
     * Re-reads the local applied list so an application finished in a child screen switches the
     * apply area to its applied state without reloading the job.
     */
    private void refreshApplyState() {
        if (currentJob != null && new MyApplicationsPersistence(this).isApplied(currentJob.getId())) {
            isApplied = 1;
            updateApplyStatus(currentJob);
        }
    }

    private void onApplyClick(JobData dataJob, View view) {
        applyToJob(dataJob);
    }

    /**
     * Needs a connection and a logged-in user, in that order. Offline shows a toast and stops; a
     * guest sees the login prompt; otherwise the fraud categories are requested.
     */
    private void onReportClick(View view) {

        if (!NetworkChecker.isConnected(this)) {
            ToastOcc.Companion.makeNotify(
                    this,
                    R.string.error_no_internet_title,
                    0
            ).show();
            return;
        }

        if (!ContextHelper.isLoggedIn()) {
            createLoginDialog(
                    this,
                    R.string.text_error_report_login,
                    R.string.title_alert_error_sorry
            ).show();
        } else {
            requestFraudCategories();
        }
    }

    /**
     * On HTTP 200 the category body is handed to the report screen. Its request code 3000 makes
     * onActivityResult return without touching state when it closes. jobId must be numeric here,
     * since Integer.parseInt throws otherwise. Any other status shows the report error dialog.
     */
    private void onFraudReportResponse(FraudResponse response) {

        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            Intent intent = new Intent(this, FraudulentJobActivity.class);
            intent.putExtra("jobId",Integer.parseInt(jobId));
            intent.putExtra("reportResponse", response.getBody());
            startActivityForResult(intent, 3000);
        } else {
            createErrorDialog(
                    this,
                    R.string.alert_error_500_report,
                    R.string.alert_error_500_report_title
            ).show();
        }
    }


    private static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Static so the shared login dialog builder can use it from any context; the dialog is
     * dismissed before the login screen starts.
     */
    private  static void openLoginAndDismiss(Context context,DialogInterface dialog, int i) {
        dialog.dismiss();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private static void cancelDialog(DialogInterface dialog, int i) {
        dialog.cancel();
    }




    /**
     * Only a result with code "OK" fills the carousel. A null result, another code or an empty
     * list all end in hideSimilarJobs.
     */
    private void onSimilarJobsLoaded(ModelResult result) {
        if (result != null && result.getResultCode().equals("OK")) {
            similarJobs = new ArrayList<>(
                    (Collection<SimilarJobData>) result.getResult()
            );

            if (similarJobs.isEmpty()) {
                hideSimilarJobs();
            } else {
                suggestionsTitle.setVisibility(View.VISIBLE);
                similarJobsRecycler.setVisibility(View.VISIBLE);
                buttonSpace.setVisibility(View.GONE);

                // The adapter gets the caller's list positions and this activity's action
                // listener; it shares the similarJobs list, which the favorite callbacks later
                // update in place by position.
                similarJobsAdapter = new JobsAdapter(
                        JobDetailActivity.this,
                        similarJobs,
                        null,
                        fposition,
                        position,
                        JobsAdapter.JobType.SimilarDetail.INSTANCE,
                        createSimilarActions()
                );
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                        JobDetailActivity.this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                );

                // Laid out horizontally; fixed size tells the recycler that item changes do not
                // resize it.
                similarJobsRecycler.setHasFixedSize(true);
                similarJobsRecycler.setLayoutManager(horizontalLayoutManager);
                similarJobsRecycler.setAdapter(similarJobsAdapter);
            }
        } else {
            hideSimilarJobs();
        }
    }

    private void openCompanyProfile(CompanyProfile profile, View v) {

        // The click is logged under the company's name before the profile screen opens with the
        // full profile object.
        AnalyticsTracker.instance.logEvent(
                "company_profiles",
                "click",
                profile.getName(),
                true
        );

        final Intent intent = new Intent(this, ProfileCompanyActivity.class);
        intent.putExtra("profile", profile);
        startActivity(intent);

    }

    /**
     * Also routes a restored apply dialog's result through onActivityResult with request code 0.
     */
    private void onDetailResult(int resultCode, Intent data) {
        onActivityResult(
                0,
                resultCode,
                data
        );
    }

    /**
     * The threshold is measured on the first callback as the app bar's scroll range minus the
     * toolbar height. With a range of 600 and a 150 px toolbar it is 450, and since offsets run
     * from 0 down to minus the range, an offset below -450 counts as collapsed.
     */
    private void onAppBarOffset(final int[] verticalThreshold, AppBarLayout appBarLayout, int verticalOffset) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.jobDetailToolbar);

        if (verticalThreshold[0] == -1) {
            verticalThreshold[0] = appBarLayout.getTotalScrollRange() - toolbar.getHeight();
        }

        // Collapsed: dark icons on white, with a light status bar outside dark theme. This branch
        // restyles on every callback while collapsed; the expanded branch only runs once after a
        // switch, because toolbarWhite guards it.
        if (verticalThreshold[0] + verticalOffset < 0) {
            styleToolbar(toolbar, R.drawable.ic_arrow_back_black, R.color.ink_white, R.drawable.ic_favorite, R.drawable.ic_share_black);
            toolbarWhite = false;
            if (!ThemeHelper.isDarkTheme()) {
                setStatusBar(R.color.ink_white, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else
                setStatusBar(R.color.toolbar_backgraound, 0);
        } else if (!toolbarWhite) {
            styleToolbar(toolbar, R.drawable.ic_arrow_back_white, R.color.base_prim_blue, R.drawable.ic_favorite_white, R.drawable.ic_share_white);
            toolbarWhite = true;
            if (!ThemeHelper.isDarkTheme())
                setStatusBar(R.color.base_prim_blue, 0);
            else
                setStatusBar(R.color.notification_indicator_space, 0);
        }
    }

    private void onExternalApplyClick(JobData dataJob, View view) {
        showRedirectDialog(dataJob);
    }

    private void onMailClick(JobData dataJob, View view) {
        sendEmail(dataJob.getEmail());
    }

    private void onPhoneClick(JobData dataJob, View view) {
        dialPhone(dataJob.getPhone());
    }

    /**
     * A null bitmap, for example when the logo could not be loaded, leaves both logo views as they
     * were. Otherwise the same bitmap fills both the regular and the premium logo.
     */
    private void setLogo( final Bitmap bitmap ) {
        if ( bitmap != null ) {
            logoImage.setImageBitmap( bitmap );
            ( (ImageView) findViewById( R.id.ivJobDetailPremiumLogo ) ).setImageBitmap( bitmap );
        }
    }

    /**
     * The threshold is the bottom edge of the inline apply area (its top plus its height); e.g.
     * top 800 and height 120 give 920. Scrolling above it hides the sticky button. Scrolling below
     * it shows the button, but only while the contact card is hidden, so applied jobs never get
     * it. A scroll exactly at the edge changes nothing.
     */
    private void updateBottomBar(NestedScrollView detailScroll) {
        float applyButtonOffset = applyButtonContainer.getTop() + applyButtonContainer.getHeight();
        if (detailScroll.getScrollY() < applyButtonOffset && bottomApplyContainer.getVisibility() == View.VISIBLE)
            bottomApplyContainer.setVisibility(View.GONE);
        else if (detailScroll.getScrollY() > applyButtonOffset && bottomApplyContainer.getVisibility() == View.GONE && contactInfoContainer.getVisibility() == View.GONE)
            bottomApplyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Registered on the view tree observer, so it fires for scroll changes anywhere in the window,
     * and updateBottomBar filters by this scroll view's position.
     */
    private void addScrollListener(final NestedScrollView scroll) {
        scroll.getViewTreeObserver().addOnScrollChangedListener(
                () -> updateBottomBar(scroll)
        );
    }

    /**
     * The positive button of the redirect dialog starts the same apply path as the normal apply
     * buttons.
     */
    private void continueApply(JobData dataJob, DialogInterface dialogInterface, int i) {
        applyToJob(dataJob);
    }


    private static void dismissAlert(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * When opened from the last-seen-job local notification, the notification's job id replaces
     * whatever the extras gave. The origin is forced to "local_notification", and rank and job
     * type are cleared.
     */
    private void handleLocalNotification() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("localLastJob")) {
            AnalyticsTracker.instance.logEvent(
                    "notification_local",
                    "open",
                    "last_seen_job",
                    true
            );

            origin = "local_notification";
            jobId = getIntent().getStringExtra("localLastJob");
            rank = "";
            jobType = "";

            final ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setHomeAsUpIndicator(R.drawable.ic_clear_blue);
            }
        }
    }


    /**
     * Static and public so other screens can build the same single-button error alert from string
     * resources.
     */
    public static AlertDialog createErrorDialog(Context context, final int message, final int title) {
        final Resources resources = context.getResources();
        final String titleString = resources.getString(title);
        final String messageString = resources.getString(message);

        final AlertOcc alertDialogBuilder = new AlertOcc(
                context,
                titleString,
                messageString,
                AlertOcc.Buttons.ACCEPT_ONLY
        );
        alertDialogBuilder.setPositiveButton((dialog, id) -> dismissDialog(dialog, id));
        return alertDialogBuilder.create();
    }

    /**
     * The screen's own favorite answers. Add and remove update the local store, the icon and the
     * result code, while errors go to handleErrorCode. A status answer enables the star and sets
     * its icon.
     */
    private FavoriteCallback createFavoriteListener() {
        return new FavoriteCallback() {

            @Override
            public void onAdded( String jobId ) {
                onFavoriteAdded( jobId );
                dismissProgress();
            }

            @Override
            public void onRemoved( String jobId ) {
                dismissProgress();
                onFavoriteRemoved( jobId );
            }

            @Override
            public void onError( String code, String protocolMessage ) {
                dismissProgress();
                handleErrorCode( code, protocolMessage );
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onAlert( AlertOcc dialog ) {

            }

            @Override
            public void onStatusLoaded( String jobId, boolean added ) {
                favoriteMenuItem.setEnabled( true );
                updateFavoriteIcon( added );
            }

        };
    }


    /**
     * Builds a two-button alert whose positive button dismisses it and opens the login screen, and
     * whose negative button cancels it.
     */
    public static AlertDialog createLoginDialog(Context context, final int message, final int title) {
        final Resources resources = context.getResources();
        final String titleString = resources.getString(title);
        final String messageString = resources.getString(message);

        final AlertOcc alertDialogBuilder = new AlertOcc(
                context,
                titleString,
                messageString,
                AlertOcc.Buttons.LOGIN_CANCEL
        );
        alertDialogBuilder.setPositiveButton((dialog, id) -> openLoginAndDismiss(context,dialog, id));
        alertDialogBuilder.setNegativeButton((dialog, id) -> cancelDialog(dialog, id));
        return alertDialogBuilder.create();
    }


    /**
     * The favorite flag only picks the message text; the title and buttons are the same for both
     * cases.
     */
    public static AlertDialog createMustLoginDialog(Context context, boolean favorite ) {
        final int message = favorite ? R.string.text_favorite_login : R.string.msg_must_login;
        final int title = R.string.title_must_login;
        return createLoginDialog( context, message, title );
    }

    private SimilarJobsListener createSimilarListener() {
        return result -> onSimilarJobsLoaded( result );
    }

    /**
     * A similar ad's star adds or removes that ad as a favorite; its row is redrawn with the
     * answer. The other actions of the row are handled by the adapter itself.
     */
    private mx.com.caldalor.jobads.adapter.JobsAdapter.OnActionsClickListener createSimilarActions() {
        return new mx.com.caldalor.jobads.adapter.JobsAdapter.OnActionsClickListener() {
            @Override
            public void onFavoriteClick( int jobAdId, boolean isFavorite, int position ) {
                // A new callback per click keeps the clicked row's position, so the answer updates
                // that row even if others were clicked meanwhile. The current state picks remove
                // or add.
                final FavoriteCallback callback = createSimilarFavoriteListener( position );
                if ( isFavorite ) applyController.remove( JobDetailActivity.this, callback, String.valueOf( jobAdId ) );
                else applyController.add( JobDetailActivity.this, callback, String.valueOf( jobAdId ) );
            }

            @Override
            public void onAdClick( mx.com.caldalor.core.model.jobad.JobAd item, int position ) {
            }

            @Override
            public void onShareClick( mx.com.caldalor.core.model.jobad.JobAd item ) {
            }

            @Override
            public void onApplyClick( mx.com.caldalor.core.model.jobad.JobAd item, int position ) {
            }

            @Override
            public void onViewMoreClick() {
            }
        };
    }

    /**
     * Answers for a similar ad: the local favorite store and the row's flag are updated and the
     * row is redrawn. No progress indicator is shown or dismissed on this path, unlike the
     * screen's own star.
     */
    private FavoriteCallback createSimilarFavoriteListener( final int position ) {
        return new FavoriteCallback() {
            @Override
            public void onAdded( String jobId ) {
                new FavoritePersistence( JobDetailActivity.this ).addFavorite( Integer.parseInt( jobId ) );
                similarJobs.get( position ).setFavorite( 1 );
                similarJobsAdapter.notifyItemChanged( position );
            }

            @Override
            public void onRemoved( String jobId ) {
                new FavoritePersistence( JobDetailActivity.this ).removeFavorite( Integer.parseInt( jobId ) );
                similarJobs.get( position ).setFavorite( 0 );
                similarJobsAdapter.notifyItemChanged( position );
            }

            @Override
            public void onError( String code, String protocolMessage ) {
                showMessage( scrollView, protocolMessage );
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onAlert( AlertOcc dialog ) {
            }

            @Override
            public void onStatusLoaded( String jobId, boolean added ) {
            }
        };
    }

    /**
     * Logged-in users get the apply form for this job. Guests trigger an apply-attempt event
     * carrying the campaign, medium and source, then the login prompt with the non-favorite
     * wording.
     */
    private void applyToJob(JobData dataJob) {
        if (ContextHelper.isLoggedIn()) {
            applyData.setJobid(dataJob.getId());
            applyData.setJobAdTitle(dataJob.getTitle());
            openApplyForm(applyData);
            UXCam.logEvent("apply_job_detail");
        } else {
            EventBuilder builder = new EventBuilder(
                        "apply_attempt",
                        "click",
                        "bottom",
                        jobId,
                        jobType
            );
               builder.setCampaign(utmCampaign);
               builder.setMedium(utmMedium);
               builder.setSource(utmSource);
            final AnalyticsTracker.Tracker tracker = AnalyticsTracker.instance;
            tracker.sendEvent( true, true, builder );
            createMustLoginDialog( this, false ).show();
        }
    }

    /**
     * Only asks for the current status; the answer arrives in favoriteListener.onStatusLoaded. A
     * null jobId or a blocked request skips it, leaving the star disabled.
     */
    private void addFavorite() {

        if (SkillTagUtils.isRequestBlocked()) return;

        if (jobId != null)
            new ApplyController().check(
                    this,
                    favoriteListener,
                    jobId
            );
    }

    /**
     * The progress indicator shown here is dismissed by favoriteListener in every callback it
     * handles.
     */
    private void sendApply() {
        if (SkillTagUtils.isRequestBlocked()) return;

        showProgress();
        applyController.add(
                this,
                favoriteListener,
                jobId
        );
    }

    private void deleteApply() {
        if (SkillTagUtils.isRequestBlocked()) return;

        showProgress();
        applyController.remove(
                this,
                favoriteListener,
                jobId
        );
    }




    private AppBarLayout.OnOffsetChangedListener createAppBarListener() {
        // onAppBarOffset reads -1 as "threshold not measured yet". A one-element array lets the
        // lambda update the value across calls.
        final int[] verticalThreshold = {-1};
        return ( appBarLayout, verticalOffset ) -> onAppBarOffset( verticalThreshold, appBarLayout, verticalOffset );
    }

    private View.OnClickListener createExternalApplyListener( JobData dataJob ) {
        return v -> onExternalApplyClick( dataJob, v );
    }
    
    /**
     * Only an all-digit id is removed from the local store, which keeps parseInt from throwing.
     * Failures in the store are logged and the icon is still cleared.
     */
    private void onFavoriteRemoved( String jobId ) {
        if ( jobId.matches( "\\d+" ) ) {
            try {
                new FavoritePersistence( this ).removeFavorite( Integer.parseInt( jobId ) );
            } catch ( Exception e ) {
                LogHelper.instance.error( getClass().getName(), e.getMessage(), e.getCause() );
            }
        }

        updateFavoriteIcon( false );

        // The result code tells the caller what to refresh: "favorites" returns
        // RESULT_BACK_TO_LIST, the listed list screens return RESULT_BACK_TO_LIST_DETAIL, and any
        // other origin keeps the current code.
        if ( origin.equals( "favorites" ) ) {
            resultCode = Results.RESULT_BACK_TO_LIST;
        } else if ( origin.equals( "search" )
            || origin.equals( "abe" )
            || origin.equals( "abe_search" )
            || origin.equals( "applications" )
            || origin.equals( "suggestions_m2l" )
            || origin.equals( "suggestions_mjr" )
            || origin.equals( "resume_view" )
            || origin.equals( "PostApply2" ) ) {
            resultCode = Results.RESULT_BACK_TO_LIST_DETAIL;
        }
    }
    /**
     * Mirror of onFavoriteRemoved. It logs a set_favorite event with the origin, re-enables the
     * star, and stores all-digit ids locally.
     */
    private void onFavoriteAdded( String jobId ) {
        final AnalyticsTracker.Tracker tracker = AnalyticsTracker.instance;

        tracker.logEvent("job", "set_favorite", origin, true);

        favoriteMenuItem.setEnabled( true );

        if ( jobId.matches( "\\d+" ) ) {
            try {
                new FavoritePersistence( this ).addFavorite( Integer.parseInt( jobId ) );
            } catch ( Exception e ) {
                LogHelper.instance.error( getClass().getName(), e.getMessage(), e.getCause() );
            }
        }

        updateFavoriteIcon( true );

        // The same origin-to-result mapping as onFavoriteRemoved, so adding and removing a
        // favorite report identically to the caller.
        if ( origin.equals( "favorites" ) ) {
            resultCode = Results.RESULT_BACK_TO_LIST;
        } else if ( origin.equals( "search" )
            || origin.equals( "abe" )
            || origin.equals( "abe_search" )
            || origin.equals( "applications" )
            || origin.equals( "suggestions_m2l" )
            || origin.equals( "suggestions_mjr" )
            || origin.equals( "resume_view" )
            || origin.equals( "PostApply2" ) ) {
            resultCode = Results.RESULT_BACK_TO_LIST_DETAIL;
        }
    }
    /**
     * Shares request code 467 with dialPhone. That code keeps the current result code in onActivityResult. If no
     * app can handle the intent, the error is logged.
     */
    private void sendEmail( String email ) {
        try {
            final Intent sendEmail = new Intent( Intent.ACTION_SENDTO );
            sendEmail.setData( Uri.parse( "mailto:" + email ) );
            startActivityForResult( sendEmail, 467 );
        } catch ( Exception e ) {
            LogHelper.instance.error( getClass().getName(), e.getMessage(), e.getCause() );
        }
    }

    /**
     * Builds the view event in a TreeMap, so keys are sent sorted. An empty origin is recorded as
     * "search". The test name and description come from the "utilities" preferences, which
     * onCreate clears unless the screen came from search. Optional keys are added only when their
     * values are non-empty.
     */
    private void trackJobView() {
        final SharedPreferences preferences = getSharedPreferences( "utilities", MODE_PRIVATE );
        final String name = preferences.getString( "job_test_name", "" );
        final String description = preferences.getString( "job_test_description", "" );

        final TreeMap<String, String> trackingData = new TreeMap<>();

        trackingData.put( "type", "job" );
        trackingData.put( "k_action", "view" );

        if ( origin.isEmpty() ) origin = "search";

        trackingData.put( "k_label", origin );
        trackingData.put( "k_jobid", jobId );

        if ( affinityBadge != null ) {
            trackingData.put( "srp_badge", "affinity badge" );
            trackingData.put( "score", String.valueOf( affinityBadge.getScore() ) );
            trackingData.put( "subscore", affinityBadge.getSubScores() );
        }

        // jobType is never null here: bindJob calls applyPremiumTheme, which sets it from the
        // job's type, before trackJobView runs.
        if ( !jobType.isEmpty() ) trackingData.put( "k_jobType", jobType );

        if ( !name.isEmpty() ) trackingData.put( "s_testname", name );

        if ( !description.isEmpty() ) trackingData.put( "s_testdescription", description );

        if ( utmCampaign != null && !utmCampaign.isEmpty() )
            trackingData.put( "utm_campaign", utmCampaign );

        if ( utmMedium != null && !utmMedium.isEmpty() )
            trackingData.put( "utm_medium", utmMedium );

        if ( utmSource != null && !utmSource.isEmpty() )
            trackingData.put( "utm_source", utmSource );

        // The similarity value is sent with a "simval=" prefix, e.g. "0.8" becomes "simval=0.8".
        if ( simval != null && !simval.isEmpty() )
            trackingData.put( "s_label", "simval=" + simval );

        final AnalyticsTracker.Tracker tracker = AnalyticsTracker.instance;
        tracker.logView( trackingData );
    }
    /**
     * The stored counter limits the banner to five showings. Counts 0 to 4 show it and increment,
     * so the fifth showing stores 5. From then on it stays hidden.
     */
    private void updateMailBannerCounter() {
        int count = SkillTagUtils.getCounter( "success_mail_counter" );

        if (count < 5) {
            count ++;
            SkillTagUtils.setCounter(
                    "success_mail_counter",
                    count
            );
            mailBanner.setVisibility(View.VISIBLE);
        } else {
            mailBanner.setVisibility(View.GONE);
        }
    }


    private View.OnClickListener createApplyListener( JobData dataJob ) {
        return ( v ) -> onApplyClick( dataJob, v );
    }

    /**
     * Replaces the apply area with the recruiter's contact card. The name, mail and phone rows
     * appear only when their values are non-empty, and none of the getters may return null.
     */
    private void showContactInfo(JobData j) {
        applyButtonContainer.setVisibility(View.GONE);
        applyButton.setVisibility(View.GONE);
        tagsView.setVisibility(View.GONE);
        contactInfoContainer.setVisibility(View.VISIBLE);

        final boolean hasMail = !j.getEmail().isEmpty();
        final boolean hasPhone = !j.getPhone().isEmpty();

        if (!j.getContactName().isEmpty()) {
            contactNameText.setText(j.getContactName());
            contactInfoGroup.setVisibility(View.VISIBLE);
        }

        if (hasMail) {
            updateMailBannerCounter();
            mailGroup.setVisibility(View.VISIBLE);
            mailButtonLayout.setOnClickListener( ( v ) -> onMailClick(j, v));
        }

        if (hasPhone) {
            phoneGroup.setVisibility(View.VISIBLE);
            phoneLabel.setVisibility(View.VISIBLE);
            phoneButtonLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            phoneButtonLayout.setOnClickListener( ( v ) ->  onPhoneClick(j, v));
        }

        // With both mail and phone, the phone label is hidden and the phone button shrinks to its
        // content instead of spanning the width.
        if (hasMail && hasPhone) {
            phoneLabel.setVisibility(View.GONE);
            phoneButtonLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Every "Ext. " is removed before dialing, so "100 Ext. 7" dials "100 7". The dialer uses
     * request code 467, which onActivityResult treats as neutral for the result code; a missing
     * dialer is logged.
     */
    private void dialPhone(String phone) {
        try {
            final Intent call = new Intent(Intent.ACTION_DIAL);
            final String telephone = getString( R.string.label_telephone );
            call.setData(Uri.parse("tel:" + phone.replaceFirst("Ext. ", "").replace("Ext. ", "")));
            startActivityForResult(call, 467);
        } catch (Exception e) {
            LogHelper.instance.error(getClass().getName(), e.getMessage(), e.getCause());
        }
    }

    /**
     * The color applies on all versions; the UI flags are set only from API 23. Passing 0 there
     * clears a light-status-bar flag set earlier.
     */
    private void setStatusBar(int color, int systemUiVisibility) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Needs a badge with meta thresholds. Each of the five rows passes when its sub-score reaches
     * the matching meta value, e.g. a salary score of 0.8 against a meta of 0.5 shows the salary
     * row as met.
     */
    private void showAffinity() {
        if (affinityBadge != null && affinityBadge.getMeta() != null) {
            final ArrayList<AffinityItem> items = new ArrayList<>();

            items.add(new AffinityItem(
                    R.string.affinity_title_salary,
                    affinityBadge.getScoreSalary() >= affinityBadge.getMeta().getSalary(),
                    R.string.affinity_salary,
                    R.string.affinity_no_salary,
                    R.drawable.ic_salary
            ));
            items.add(new AffinityItem(
                    R.string.affinity_title_location,
                    affinityBadge.getScoreLocation() >= affinityBadge.getMeta().getLocation(),
                    R.string.affinity_location,
                    R.string.affinity_no_location,
                    R.drawable.ic_location
            ));
            items.add(new AffinityItem(
                    R.string.affinity_title_education,
                    affinityBadge.getScoreEducation() >= affinityBadge.getMeta().getEducation(),
                    R.string.affinity_education,
                    R.string.affinity_no_education,
                    R.drawable.ic_book_black
            ));
            items.add(new AffinityItem(
                    R.string.affinity_title_category,
                    affinityBadge.getScoreCategory() >= affinityBadge.getMeta().getCategory(),
                    R.string.affinity_categories,
                    R.string.affinity_no_categories,
                    R.drawable.ic_viewed
            ));
            // The sub-category row reuses the category texts with its own title.
            items.add(new AffinityItem(
                    R.string.affinity_title_sub_category,
                    affinityBadge.getScoreSubcategory() >= affinityBadge.getMeta().getSubcategory(),
                    R.string.affinity_categories,
                    R.string.affinity_no_categories,
                    R.drawable.ic_viewed
            ));

            findViewById(R.id.affinityContainer).setVisibility(View.VISIBLE);

            final AffinityAdapter adapter = new AffinityAdapter();
            final RecyclerView affinityList = (RecyclerView) findViewById(R.id.affinityList);
            affinityList.setHasFixedSize(true);
            affinityList.setAdapter(adapter);
            adapter.setItems(items);
        }
    }

    /**
     * A job counts as applied if the flag is 1 or the screen came from the applications list.
     * External ads only change the caption under their external button, while others switch to the
     * contact card.
     */
    private void updateApplyStatus(JobData dataJob) {
        if (isApplied == 1 || origin.equals("applications")) {
            if (dataJob.isExternal()) {
                ((AppCompatTextView) findViewById(R.id.external_text))
                        .setText(getString(R.string.external_caption_success_apply));
            } else {
                showContactInfo(dataJob);
            }
        }
    }


    @Override
    public void onFraudResponse(FraudResponse jsonData) {

    }

    /**
     * Uses ACTION_SHARE as request code so onActivityResult can log the share when the chooser
     * returns.
     */
    public void shareUrl(
            final String code,
            final String name
    ) {
        final Intent shareIntent = SkillTagUtils.createShareIntent(
                getBaseContext(),
                code,
                name
        );
        startActivityForResult(shareIntent, Actions.ACTION_SHARE);
    }

    /**
     * Does nothing without a profile or a rating. Otherwise it shows the component, adds the
     * review count text only when there are reviews, rounds the average to one decimal for the
     * stars, and makes the component open the full profile.
     */
    @Override
    public void onCompanyProfile( CompanyProfile profile ) {
        if (profile == null || profile.getRating() == null) return;

        final CompanyRating rating = profile.getRating();
        final double score = DoubleHelper.round( rating.getAverage(), 1 );

        companyProfileLayout.setVisibility( View.VISIBLE );

        if ( rating.getReviewCount() > 0 ) {
            final String reviewsString = getResources().getString( R.string.read ) + " "
                + rating.getReviewCount() + " "
                + getResources().getString( R.string.reviews ).toLowerCase();
            ( (TextView) findViewById( R.id.componentReviewText ) ).setText( reviewsString );
        }

        ( (TextView) findViewById( R.id.textView ) ).setTypeface( SkillTagUtils.getTypeface( this, 4 ) );
        ( (TextView) findViewById( R.id.componentReviewText ) ).setTypeface( SkillTagUtils.getRegularTypeface( this ) );
        ( (TextView) findViewById( R.id.componentAverage ) ).setTypeface( SkillTagUtils.getRegularTypeface( this ) );
        ( (TextView) findViewById( R.id.componentAverage ) ).setText( String.valueOf( score ) );

        setStarIcon( R.id.componentStarOne, score, .4, 1 );
        setStarIcon( R.id.componentStarTwo, score, 1.4, 2 );
        setStarIcon( R.id.componentStarThree, score, 2.4, 3 );
        setStarIcon( R.id.componentStarFour, score, 3.4, 4 );
        setStarIcon( R.id.componentStarFive, score, 4.4, 5 );

        companyProfileLayout.setOnClickListener( ( v ) -> openCompanyProfile( profile, v ) );

    }

    /**
     * The company's average rating from its review summary, shown with its stars in the company
     * component.
     */
    public void setCompanyRating( double rating ) {
        // Uses the same one-decimal rounding and star thresholds as onCompanyProfile, but leaves
        // the review text, typefaces and click handler as they are.
        final double score = DoubleHelper.round( rating, 1 );

        companyProfileLayout.setVisibility( View.VISIBLE );
        ( (TextView) findViewById( R.id.componentAverage ) ).setText( String.valueOf( score ) );

        setStarIcon( R.id.componentStarOne, score, .4, 1 );
        setStarIcon( R.id.componentStarTwo, score, 1.4, 2 );
        setStarIcon( R.id.componentStarThree, score, 2.4, 3 );
        setStarIcon( R.id.componentStarFour, score, 3.4, 4 );
        setStarIcon( R.id.componentStarFive, score, 4.4, 5 );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Shares and the fraud screen return early, before the apply state and result code are
        // touched. A share is logged only if the activity was stopped meanwhile.
        if ( requestCode == Actions.ACTION_SHARE && stopped ) {
            AnalyticsTracker.instance.logEvent(
                    "job",
                    "share",
                    origin,
                    true
            );
            return;
        }

        if ( requestCode == Actions.ACTION_SHARE_SIMILARS ) {
            AnalyticsTracker.instance.logEvent(
                    "job",
                    "share",
                    "direct_similars_job_detail",
                    true
            );
            return;
        }

        if ( requestCode == 3000 ) return;

        // Runs for every other result, including results from the apply dialog, so an application
        // made there updates the screen first.
        refreshApplyState();

        switch ( resultCode ) {
            // Only the requirements and manpower screens reopen the apply form; the requirements
            // screen also supplies fresh apply data. RESULT_OK with request code 0, as sent by the
            // apply dialog, does nothing further.
            case RESULT_OK: {
                if (requestCode == ApplyFlags.APPLY_REQUIREMENTS) {
                    showProgress();
                    applyData = (ApplyData) data.getParcelableExtra("applydata");
                    openApplyForm(applyData);
                }
                if (requestCode == ApplyFlags.APPLY_MANPOWER) {
                    showProgress();
                    openApplyForm(applyData);
                }
                break;

            }
            // Result 100 only flags the main screen to refresh later.
            case 100: {
                MainActivity.refreshPending = true;
                break;

            }
            case 400:
                handleBackResult(data);
                break;

            case 200:
            case 201: {
                this.resultCode = resultCode;
                handleSimilarResult(requestCode, data);
                break;

            }
            // Any other result hides the progress indicator. It resets the returned code to
            // cancelled unless it came from the mail or dialer intents (467), whose results should
            // not undo an earlier code.
            default: {
                dismissProgress();
                if ( requestCode != 467 ) this.resultCode = RESULT_CANCELED;
            }
        }
    }

    /**
     * A result carrying list positions updates position and fposition. A non-negative selected
     * position makes fposition the one refreshed in the carousel, and only a positive position
     * redraws a row. Screens opened from a similar list skip this. Without positions, request 300
     * makes the result cancelled.
     */
    private void handleSimilarResult(int requestCode, Intent data) {
        if (data != null && !origin.equals("similars_job_detail") && data.hasExtra("extra_s_position")) {
            position = data.getIntExtra("extra_position", -1);
            fposition = data.getIntExtra("extra_fposition", -1);

            if (data.getIntExtra("extra_s_position", -1) >= 0) {
                position = fposition;
            }
            if (similarJobsAdapter != null && position > 0) {
                similarJobsAdapter.notifyItemChanged(position);
            }
        } else {
            if (requestCode == 300)
                resultCode = RESULT_CANCELED;
        }

    }

    /**
     * The tracked result code, positions, origin and redirect data go back to the caller.
     * Untouched codes become Results.RESULT_CLOSE. The WebView history and cache and the app's
     * cache directory are cleared before finishing.
     */
    @Override
    public void onBackPressed() {
        final Intent response = new Intent();

        if (resultCode == RESULT_CANCELED) {
            resultCode = Results.RESULT_CLOSE;
        }

        response.putExtra("extra_position", position);
        response.putExtra("extra_fposition", fposition);
        response.putExtra("extra_s_position", sPosition);
        response.putExtra("origin", origin);
        response.putExtra("redireccionada", redirected);
        response.putExtra("urlexterna", externalUrl);
        setResult(resultCode, response);

        descriptionWebView.clearHistory();
        descriptionWebView.clearCache(true);
        SkillTagUtils.deleteDirectory( getCacheDir() );

        finish();
    }

    /**
     * Only looks up views, reads the intent and starts the job request. The scroll view stays
     * invisible until bindJob fills it.
     */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_oferta_detalle );
        setSupportActionBar( (Toolbar) findViewById( R.id.jobDetailToolbar ) );
        final ActionBar bar = getSupportActionBar();
        final PageLoader loader = new PageLoader();

        if ( bar != null ) {
            SkillTagUtils.setupActionBar( this, bar, true, false, true, "" );
            getSupportActionBar().setElevation( 0 );
        }

        SkillTagUtils.tintStatusBar( this, R.color.bg_chat_detail, !ThemeHelper.isDarkTheme() );

        favoriteListener = createFavoriteListener();

        applyData = new ApplyData();

        // Resetting these matters: resultCode 0 becomes RESULT_CLOSE on return, and stopped must
        // be false for share logging to work.
        stopped = false;
        resultCode = 0;

        salaryTypes = new String[] {
                getString( R.string.tipo_salario_mensual ),
                getString( R.string.tipo_salario_hora ),
                getString( R.string.tipo_salario_semanal ),
                getString( R.string.tipo_salario_anual )
        };

        applyButtonContainer = findViewById( R.id.apply_button_container );

        applyController = new ApplyController();

        scrollView = findViewById( R.id.jobDetailScroll );
        scrollView.setVisibility( View.INVISIBLE );

        companyNameText = (TextViewOcc) findViewById( R.id.tvJobCompanyName );

        locationText = (TextViewOcc) findViewById( R.id.tvJobLocation );

        publishDateText = (TextViewOcc) findViewById( R.id.tvPublishDate );

        contactInfoGroup = findViewById(R.id.groupContactInfo);
        phoneGroup = findViewById(R.id.groupPhone);
        phoneLabel = findViewById(R.id.labelPhone);
        mailButtonLayout = findViewById(R.id.contactButtonMail);
        phoneButtonLayout = findViewById(R.id.contactButtonPhone);
        mailGroup = (Group) findViewById(R.id.groupMail);
        contactNameText = (AppCompatTextView) findViewById(R.id.contactName);

        jobTitleText = ( (TextViewOcc) findViewById( R.id.tvJobTitle ) );

        descriptionWebView = (WebView) findViewById( R.id.webvJobDescription );

        applyButton = ( Button ) findViewById( R.id.btJobApply );

        externalContainer = findViewById( R.id.external_container );

        externalButton = findViewById( R.id.external_button );

        applyButton.setTypeface( SkillTagUtils.getTypeface( this, 4 ) );

        bottomApplyContainer = findViewById( R.id.btJobBottomApply );
        contactInfoContainer = findViewById(R.id.contactInfoContainer);
        mailBanner = findViewById(R.id.bannerMailTemporary);

        salaryText = ( (TextViewOcc) findViewById( R.id.tvJobSalary ) );

        logoImage = ( (ImageView) findViewById( R.id.ivJobDetailLogo ) );

        jobTypeText = ( (TextViewOcc) findViewById( R.id.textVeiwJobType ) );

        coordinatorLayout = (ViewGroup) findViewById( R.id.JobDetailParent );

        companyProfileLayout = (ConstraintLayout) findViewById( R.id.profileCompanyId );

        similarJobsRecycler = findViewById(R.id.recyclerViewSimilar);
        suggestionsTitle = findViewById(R.id.txtJobSuggestions);
        buttonSpace = findViewById(R.id.buttonSpace);

        descriptionContainer = findViewById(R.id.contentJobDescription);

        reportArea = findViewById(R.id.clickAreaReport);
        fraudContainer = findViewById(R.id.fraudulentJobContainer);
        tagsView = findViewById(R.id.tags);

        // Registered before the job loads; updateBottomBar only reads view positions when a scroll
        // happens.
        scheduleScrollListener();

        final Intent data = getIntent();
        // Missing positions default to -1, the "no row" value echoed back to the caller.
        position = data.getIntExtra("extra_position", -1);
        fposition = data.getIntExtra("extra_fposition", -1);
        sPosition = data.getIntExtra("extra_s_position", -1);
        utmSource = data.getStringExtra("utm_source");
        utmMedium = data.getStringExtra("utm_medium");
        utmCampaign = data.getStringExtra("utm_campaign");
        isApplied = data.getIntExtra("is_applied", -1);

        // Read before the deep-link check so deep links keep any origin they carry; parseDeepLink
        // only fills in "link" when it is empty.
        origin = getIntent().getStringExtra("origin");

        //From a deeplink
        if (data.getAction() != null && Intent.ACTION_VIEW.equals(data.getAction())) {
            final Uri dataUri = data.getData();
            parseDeepLink(bar, dataUri);
        } else {
            readIntentExtras();
        }

        applyButton.setVisibility(View.GONE);
        bottomApplyContainer.setVisibility(View.GONE);
        externalContainer.setVisibility(View.GONE);

        // Clears the stored test name and description for every non-search entry, so trackJobView
        // only reports a test that a search started.
        if (!origin.equals("search")) {
            final SharedPreferences pref =
                    getSharedPreferences(
                            "utilities",
                            MODE_PRIVATE
                    );

            final SharedPreferences.Editor editor = pref.edit();
            editor.putString("job_uuid", "");
            editor.putString("job_test_name", "");
            editor.putString("job_test_description", "");
            editor.apply();
        }


        if (bar != null && origin != null && (origin.equals("similars") || origin.equals("similars_job_detail"))) {
            bar.setHomeAsUpIndicator(R.drawable.ic_clear_blue);
        }

        if (origin != null && (origin.equals("similars") || origin.equals("similars_job_detail"))) {
            simval = getIntent().getStringExtra("simval");
        }

        // Runs after the extras so a local-notification launch overrides the job id and origin
        // read above.
        handleLocalNotification();

        final EventParams event = new EventParams(
                "job",
                jobId,
                origin,
                simval,
                jobType,
                utmCampaign,
                utmMedium,
                utmSource,
                true
        );


        AnalyticsTracker.instance.logScreen( this, event );

        loader.start();


        // Nothing here binds the job; bindJob runs when launch is called with this activity and
        // the loaded data.
        new JobData.Builder().request(this, jobId, section, recommendationId, uiSource, rank, jobType);

        // If a fragment manager already holds an apply dialog as its first fragment, for example
        // one restored after recreation, its result listener is attached again so the dialog's
        // result still reaches onActivityResult.
        if ( getSupportFragmentManager().getFragments().size() > 0 && getSupportFragmentManager().getFragments().get( 0 ) instanceof ApplyFlowActivity ) {
            (  (ApplyFlowActivity) getSupportFragmentManager().getFragments().get( 0 ) ).setResultListener(
                ( resultCode, resultData ) -> onDetailResult( resultCode, resultData )
            );
        }

    }

    private void setupReportArea() {
        reportArea
                .setOnClickListener(
                        v-> onReportClick(v)
                );
        fraudContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The logo URL is fetched asynchronously; setLogo receives the bitmap and ignores a null one.
     */
    private void loadLogo( final JobData job ) {
        final LogoLoader.Callback callback = bitmap -> setLogo(bitmap);

        AsyncTaskInstrumentation.execute( new LogoLoader( callback ), new String[]{ job.getLogoUrl() } );
    }

    /**
     * The favorite icon is only swapped while the job is not a favorite, so the selected star
     * survives the toolbar color change.
     */
    private void styleToolbar(Toolbar toolbar, int navIcon, int background, int favIcon, int shareIcon) {
        toolbar.setNavigationIcon(navIcon);
        toolbar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), background));
        if (!favorite)
            favoriteMenuItem.setIcon(favIcon);
        shareMenuItem.setIcon(shareIcon);
    }

    /**
     * Visible salaries read "<pesos symbol><from> - <pesos symbol><to> <period>"; e.g. from 10000
     * to 15000 with type 0 gives the two amounts followed by the monthly label. getSalaryType must
     * be 0 to 3 to index salaryTypes. Hidden salaries show a gray notice instead.
     */
    private void bindSalary(Context c, JobData dataJob) {
        String salary;

        if (dataJob.isSalaryVisible()) {
            salaryText.setVisibility(View.VISIBLE);
            salary = c.getResources().getString(R.string.simbolo_pesos) + dataJob.getSalaryFrom()
                    + " - " + c.getResources().getString(R.string.simbolo_pesos)
                    + dataJob.getSalaryTo() + " " + salaryTypes[dataJob.getSalaryType()];
            salaryText.setText(salary);
        } else {
            salaryText.setVisibility(View.VISIBLE);
            salaryText.setTextColor(getResources().getColor(R.color.ink_gray));
            salaryText.setText(getText(R.string.text_salary_not_showed));
        }
    }

    /**
     * Selected stars always use the filled icon. Unselected ones use the white outline only for
     * premium ads while the toolbar is still in its white-icon state.
     */
    private void updateFavoriteIcon(boolean add) {
        favorite = add;
        if(add) {
            favoriteMenuItem.setIcon(R.drawable.ic_favorite_selected);
        } else {
            if (premium && toolbarWhite)
                favoriteMenuItem.setIcon(R.drawable.ic_favorite_white);
            else
                favoriteMenuItem.setIcon(R.drawable.ic_favorite);
        }
    }

    /**
     * Shows the tag strip only when the lessThan20 tag is exactly "1". Without tags the strip
     * keeps its current visibility.
     */
    private void bindTags(JobData dataJob) {
        if(dataJob.getTags() != null ) {
            if( dataJob.getTags().getLessThan20() !=null && !dataJob.getTags().getLessThan20().isEmpty() && dataJob.getTags().getLessThan20().equals("1")) {
                tagsView.setVisibility(View.VISIBLE);
            } else {
                tagsView.setVisibility(View.GONE);
            }
        }
    }

    private void readIntentExtras() {
        origin = getIntent().getStringExtra("origin");
        jobId = getIntent().getStringExtra("id");
        section = getIntent().getStringExtra("sec");
        recommendationId = getIntent().getStringExtra("recomid");
        uiSource = getIntent().getStringExtra("ui");

        // -1 means absent; absent rank and type become empty strings, which keeps later isEmpty
        // checks and the tracking calls from seeing null.
        int rankVal = getIntent().getIntExtra("rank", -1);
        int jobTypeVal = getIntent().getIntExtra("jobType", -1);

        rank = rankVal != -1 ? String.valueOf(rankVal) : "";
        jobType = jobTypeVal != -1 ? String.valueOf(jobTypeVal) : "";
        affinityBadge = getIntent().getParcelableExtra("affinityBadge");

        autoInclusionSource = getIntent().getStringExtra("autoinclusionsource");
    }

    /**
     * Featured, type 2 and type 3 ads get the premium blue header with the large logo, the premium
     * tag and the collapsing toolbar behavior. Everything else gets the plain white header. The
     * menu items can still be null here if the menu has not been created, hence the checks.
     */
    private void applyPremiumTheme(JobData dataJob) {
        premium =
                dataJob.isFeatured() ||
                dataJob.getType() == 3 ||
                dataJob.getType() == 2;

        // jobType is replaced by the loaded job's type, overriding the extra, so tracking and the
        // apply flow use the server value.
        jobType = String.valueOf(dataJob.getType());

        final Toolbar toolbar = (Toolbar) findViewById(R.id.jobDetailToolbar);
        toolbar.setTitle("");

        if (premium) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.base_prim_blue));
            if (!favorite && favoriteMenuItem != null)
                favoriteMenuItem.setIcon(R.drawable.ic_favorite_white);
            if (shareMenuItem != null) shareMenuItem.setIcon(R.drawable.ic_share_white);

            setStatusBar(R.color.base_prim_blue, 0);
            findViewById(R.id.jobDetailCollapsinngToolbar)
                    .setBackgroundColor(ContextCompat.getColor(JobDetailActivity.this, R.color.ink_white));


            findViewById(R.id.jobDetailImageView).setVisibility(View.VISIBLE);
            findViewById(R.id.ivJobDetailPremiumLogo).setVisibility(View.VISIBLE);
            findViewById(R.id.jobAdsCardPremiumTag).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPremiumPublishDate).setVisibility(View.VISIBLE);
            findViewById(R.id.ivJobDetailLogo).setVisibility(View.GONE);
            publishDateText.setVisibility(View.GONE);

            final View view = findViewById(R.id.jobDetailAppBarLayout);
            // Only premium ads restyle the toolbar on scroll, so plain ads keep the white toolbar
            // whatever the app bar does.
            if (view instanceof AppBarLayout) ((AppBarLayout) view).addOnOffsetChangedListener(createAppBarListener());
        } else {

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ink_white));
            if (!favorite && favoriteMenuItem != null)
                favoriteMenuItem.setIcon(R.drawable.ic_favorite);
            if (shareMenuItem != null) shareMenuItem.setIcon(R.drawable.ic_share_black);

            findViewById(R.id.jobDetailCollapsinngToolbar)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.ink_white));
            findViewById(R.id.jobDetailImageView).setVisibility(View.GONE);
            findViewById(R.id.ivJobDetailPremiumLogo).setVisibility(View.GONE);
            findViewById(R.id.jobAdsCardPremiumTag).setVisibility(View.GONE);
            findViewById(R.id.tvPremiumPublishDate).setVisibility(View.GONE);
            findViewById(R.id.ivJobDetailLogo).setVisibility(View.VISIBLE);

        }


    }

    /**
     * Fills the whole screen from a loaded job. Several steps depend on order: applyPremiumTheme
     * sets jobType before trackJobView uses it, and confidential is decided before
     * fetchCompanyProfile reads it. The apply buttons are set up before the external or internal
     * variant is shown.
     */
    public void bindJob(Context context, JobData dataJob) {
        String location = buildLocation(dataJob);

        redirected = dataJob.getRedirected();
        externalUrl = !dataJob.getExternalUrl().equals("") ? dataJob.getExternalUrl() : "";

        // Opening from the last-job notification does not reschedule it; any other opening records
        // this job for that notification.
        if (getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey("localLastJob")) {
            new LocalNotificationHelper().setLocalPushLastJob(this, String.valueOf(dataJob.getId()), dataJob.getTitle(), location);
        }

        applyPremiumTheme(dataJob);

        jobTitleText.setText(dataJob.getTitle());

        companyNameText.setText(dataJob.getCompanyName());

        if (dataJob.getCompanyName().equals(getString(R.string.tv_oferta_confidencial))) {
            confidential = true;
            logoImage.setVisibility(View.GONE);
            publishDateText.setGravity(Gravity.START);
        } else {
            companyName = dataJob.getCompanyName();
        }

        if (!dataJob.getAutoInclusionSource().isEmpty()) {
            autoInclusionSource = dataJob.getAutoInclusionSource();
        }

        bindTags(dataJob);

        showAffinity();

        locationText.setText(location);

        publishDateText.setText(dataJob.getPublishDate());
        ( (TextViewOcc) findViewById(R.id.tvPremiumPublishDate) ).setText(dataJob.getPublishDate());

        loadLogo( dataJob );


        bindSalary(context, dataJob);
        bindBullets(dataJob);
        bindLocation(dataJob);

        loadDescription( dataJob );


        // From favorites the local applied list is checked, so an already applied favorite shows
        // its applied state.
        if (origin.equals("favorites") && new MyApplicationsPersistence(this).isApplied(dataJob.getId()))
            isApplied = 1;

        updateApplyStatus(dataJob);

        applyDetails = new RecruiterContactInfo(
                dataJob.getContactName(),
                dataJob.getPhone(),
                dataJob.getEmail()
        );

        scrollView.setVisibility(View.VISIBLE);

        // The slide-in applies to the layout changes that follow within this frame, such as
        // revealing the scroll view, starting after 500 ms and lasting one second.
        final Slide slideTransition = new Slide(Gravity.BOTTOM);
        slideTransition.setDuration(1000);
        slideTransition.setStartDelay(500);
        TransitionManager.beginDelayedTransition(coordinatorLayout, slideTransition);

        fetchCompanyProfile();

        trackJobView();


        applyButton.setOnClickListener(
                createApplyListener(dataJob)
        );


        externalButton.setOnClickListener(
                createExternalApplyListener(dataJob)
        );

        // The external button inside this included layout is a second entry point with the same
        // redirect dialog as externalButton.
        final View extView = findViewById(R.id.job_external_button);
        final View gotoExternal = extView.findViewById(R.id.external_button);

        Button bt = (Button)findViewById(R.id.jobDetailBottomApply);

        bt.setOnClickListener(
                createApplyListener(dataJob)
        );

        gotoExternal.setOnClickListener(
                createExternalApplyListener(dataJob)
        );

        bt.setTypeface(SkillTagUtils.getTypeface(this, 4));

        setupReportArea();


        // External ads show only the redirect buttons; others show the inline and bottom apply
        // buttons. The sticky bottom container itself stays governed by updateBottomBar.
        if (dataJob.isExternal()) {
            applyButton.setVisibility(View.GONE);
            bottomApplyContainer.setVisibility(View.GONE);
            bt.setVisibility(View.GONE);
            externalContainer.setVisibility(View.VISIBLE);
            extView.setVisibility(View.VISIBLE);
        } else {
            externalContainer.setVisibility(View.GONE);
            extView.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
            bt.setVisibility(View.VISIBLE);
        }


        // Screens opened from a similar list do not load another carousel.
        if (origin.equals("similars_job_detail") || origin.equals("direct_similars_job_detail") || origin.equals("similars") || origin.equals("direct_similars")) {
            hideSimilarJobs();
        } else {

            final SnapHelperOneByOne similarItemSpacing = new SnapHelperOneByOne();
            similarItemSpacing.attachToRecyclerView(similarJobsRecycler);

            final SimilarJobsListener listener = createSimilarListener();

            new SimilarJobsLoader(
                    this,
                    listener
            ).load(jobId);
        }

    }

    /**
     * Joins the non-empty contract type, schedule, work mode and workplace with ", "; e.g.
     * contract and work mode only give "contract, mode". Despite the local variable's name the
     * text goes into the job-type line.
     */
    private void bindLocation(JobData dataJob) {
        String location = "";

        if (!StringHelper.Companion.isNullOrEmpty(dataJob.getContractType())) {
            location += StringHelper.Companion.isNullOrEmpty(location) ? dataJob.getContractType() : ", " + dataJob.getContractType();
        }

        if (!StringHelper.Companion.isNullOrEmpty(dataJob.getSchedule())) {
            location += StringHelper.Companion.isNullOrEmpty(location) ? dataJob.getSchedule() : ", " + dataJob.getSchedule();
        }

        if (!StringHelper.Companion.isNullOrEmpty(dataJob.getWorkMode())) {
            location += StringHelper.Companion.isNullOrEmpty(location) ? dataJob.getWorkMode() : ", " + dataJob.getWorkMode();
        }

        if (!StringHelper.Companion.isNullOrEmpty(dataJob.getWorkplace())) {
            location += StringHelper.Companion.isNullOrEmpty(location) ? dataJob.getWorkplace() : ", " + dataJob.getWorkplace();
        }
        jobTypeText.setText(location);
    }

    /**
     * In dark theme the description is darkened by the first available way: algorithmic darkening
     * (applied only on API 29+), force-dark settings, or a style asset loaded after the page
     * finishes with JavaScript turned on. The description is then loaded as HTML with no base URL.
     */
    private void loadDescription( JobData dataJob ) {
        if ( ThemeHelper.isDarkTheme() ) {
            if ( WebViewFeature.isFeatureSupported( WebViewFeature.ALGORITHMIC_DARKENING ) ) {
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                            descriptionWebView.getSettings(),
                            true
                    );
                }
            } else if ( WebViewFeature.isFeatureSupported( WebViewFeature.FORCE_DARK ) ) {
                WebSettingsCompat.setForceDarkStrategy( descriptionWebView.getSettings(), WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING );
                WebSettingsCompat.setForceDark( descriptionWebView.getSettings(), WebSettings.FORCE_DARK_ON );
                descriptionWebView.loadDataWithBaseURL(
                        null,
                        dataJob.getDescription(),
                        "text/html",
                        "utf-8",
                        null
                );
            } else {
                descriptionWebView.getSettings().setJavaScriptEnabled(true);

                // Injects the dark stylesheet once the description has loaded
                descriptionWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        descriptionWebView.loadUrl(ThemeHelper.assetUrl( "style.css" ));
                        super.onPageFinished(view, url);
                    }
                });


            }
        }

        descriptionWebView.loadDataWithBaseURL(
                null,
                dataJob.getDescription(),
                "text/html",
                "utf-8",
                null
        );

    }


    /**
     * The star is offered only when a token exists. Showing it starts the status check, and the
     * item stays disabled until onStatusLoaded answers.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_social_share, menu);

        favoriteMenuItem = menu.findItem(R.id.MenuFavorites);
        shareMenuItem = menu.findItem(R.id.MenuShare);


        SkillTagUtils.pause(500L);
        if (!StringHelper.Companion.isNullOrEmpty(ContextHelper.getToken())) {
            showFavoriteButton();
        } else {
            favoriteMenuItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // onBackPressed calls setResult again with the tracked code and extras, and that is the
        // result the caller receives.
        if (id == android.R.id.home) {
            setResult(RESULT_OK);
            onBackPressed();
            return true;
        }

        if (id == R.id.MenuFavorites) {
            onFavoriteClicked();
            return true;
        }

        if (id == R.id.MenuShare) {

            // The shared link is built from the job id and a fixed share marker; the app name is
            // passed as the share title.
            String web = "https://www.jobboard.example/empleo/oferta/" + jobId + "/?share=mcandroid";
            shareUrl(
                    web, getResources().getString(
                            R.string.app_name
                    )
            );
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    /**
     * Set here and reset only in onCreate; shares use it to tell a real hand-off to another app
     * from a dismissed chooser.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * Opens the apply flow as a dialog fragment with every tracking value this screen holds. The
     * origin "recent_searches_all" is renamed to "search_recent" in the field itself, so later
     * events see the new name too. Optional extras are added only when set, and the dialog's
     * result comes back through onApplyFormResult.
     */
    public void openApplyForm( ApplyData data ) {
        final Intent intent = new Intent( this, ApplyFlowActivity.class );

        if(origin.equals("recent_searches_all") ) {
            origin = "search_recent";
        }
        intent.putExtra( "origin", origin );
        intent.putExtra( "id", jobId );
        intent.putExtra( "data", data );
        intent.putExtra( "extra_position", position );
        intent.putExtra( "extra_fposition", fposition );
        intent.putExtra( "extra_s_position", sPosition );
        intent.putExtra( "jobType", jobType );
        intent.putExtra( "scrn", "JobDetail" );
        intent.putExtra( "redireccionada", redirected );
        intent.putExtra( "urlexterna", externalUrl);
        intent.putExtra("autoinclusionsource",autoInclusionSource);

        if (companyName!=null) {
            intent.putExtra("companyName", companyName);
        }



        if (utmCampaign != null && !utmCampaign.isEmpty()) {
            intent.putExtra("utm_campaign", utmCampaign);
        }

        if (utmMedium != null && !utmMedium.isEmpty()) {
            intent.putExtra("utm_medium", utmMedium);
        }

        if (utmSource != null && !utmSource.isEmpty()) {
            intent.putExtra("utm_source", utmSource);
        }

        if (medium != null) {
            intent.putExtra("extra_med", medium);
        }
        if (technology != null) {
            intent.putExtra("extra_tec", technology);
        }
        if (idt != null) {
            intent.putExtra("extra_idt", idt);
        }
        if (simval != null) {
            intent.putExtra("simval", simval);
        }

        if (rank != null) {
            intent.putExtra("rank", rank);
        }

        if ((affinityBadge != null) && (affinityBadge.getMeta() != null)) {
            intent.putExtra("affinityBadge", affinityBadge);
        }

        ApplyFlowActivity applyDialog = new ApplyFlowActivity ( intent, ( resultCode, resultData ) -> onApplyFormResult( resultCode, resultData ) );
        applyDialog.setRecruiterContactInfo(applyDetails);
        applyDialog.show(getSupportFragmentManager(),"");

    }

    /**
     * Same routing as the other dialog results: request code 0 lets only the result code decide
     * what happens.
     */
    public void onDialogResult(int resultCode, Intent data) {
        onActivityResult(0, resultCode, data);
    }

    public interface ResponseCallback {
        void onResponse(final ModelResult result);
    }


}
