/*
 * Shows the resume visits list, fetched page by page through a presenter, with swipe-to-refresh,
 * an empty-state panel with a retry button, and a tap-through to a company's jobs screen. onCreate
 * wires the views and the adapter around one shared visits list, then loadVisits asks for the
 * first page with an empty cursor. Results come back through onVisitsFetched or onError. loadMore
 * asks for the next page using the cursor of the last loaded visit. The adapter and this activity
 * hold the same list, so every change to it is followed by notifyDataSetChanged.
 */
package mx.com.caldalor.resumeVisits.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mx.com.caldalor.analytics.AnalyticsTracker;

import gc.ErrorMessageAdapter;

import ih.BannerHelper;

import lg.VisitsAdapter;

import og.ResumeVisit;
import og.VisitsPresenter;
import og.VisitsView;

import rb.SessionTasks;

import vc.AppUtils;
import vc.BaseActivity;

import java.util.ArrayList;

import mx.com.caldalor.R;

public class ResumeVisitsActivity extends BaseActivity implements VisitsAdapter.OnVisitClickListener, VisitsView {


    private Context context;
    /**
     * The same list instance is handed to the adapter, so the adapter sees every clear and addAll
     * done here.
     */
    private ArrayList<ResumeVisit> visits;
    private VisitsAdapter visitsAdapter;
    private VisitsPresenter visitsFetcher;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private ConstraintLayout noFoundLayout;
    private ImageView noFoundIcon;
    private TextView noFoundTitleView;
    private TextView noFoundTextView;
    private TextView retryButton;

    private View bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_visits);
        setupToolbar(this, R.string.text_resume_visits, true);

        AnalyticsTracker.Companion.sendScreen(this, "resume_views", true);

        context = this;
        visits = new ArrayList<>();
        visitsAdapter = new VisitsAdapter(context, visits, this);
        visitsFetcher = new VisitsPresenter();

        recyclerView = findViewById(R.id.resumeVisitsRecycler);
        refreshLayout = findViewById(R.id.resumeVisitsSwipe);

        noFoundLayout = findViewById(R.id.resume_visits_nofound);
        noFoundIcon = findViewById(R.id.noFoundImage);
        noFoundTitleView = findViewById(R.id.noFoundTitle);
        noFoundTextView = findViewById(R.id.noFoundText);
        // The retry button of the empty-state panel uses the btnDeleteFacets view id.
        retryButton= findViewById(R.id.btnDeleteFacets);


        setupRecyclerView(this.recyclerView, this.visitsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        setupSwipeRefresh(this.refreshLayout, this.createRefreshListener());

        bannerView = findViewById(R.id.resume_visits_banner);
        loadVisits();
    }

    private SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because loadVisits shows its own progress
                // indicator.
                refreshLayout.setRefreshing(false);
                loadVisits();
            }
        };
    }

    private View.OnClickListener createRetryListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noFoundLayout.setVisibility(View.GONE);
                loadVisits();
            }
        };
    }

    private void loadVisits() {
        // When offline no request is made and the no-connection panel is shown instead.
        if (AppUtils.isOnline(context)) {
            showProgress();
            visits.clear();
            // An empty cursor asks for the first page. The list was cleared just above, but the
            // adapter is only notified when the response arrives.
            visitsFetcher.requestVisits(context, "", this);
        } else {
            showEmptyState(R.drawable.ic_no_conection, R.string.error_no_internet_title, R.string.error_no_internet_text);
        }
    }

    private void showEmptyState(int icon, int title, int text) {
        recyclerView.setVisibility(View.GONE);
        noFoundLayout.setVisibility(View.VISIBLE);
        noFoundIcon.setImageResource(icon);
        noFoundTitleView.setText(title);
        noFoundTextView.setText(text);
        retryButton.setText(R.string.btn_retry);
        // A new listener is set on each call and replaces the previous one.
        retryButton.setOnClickListener(createRetryListener());
    }

    public void showVisits(ArrayList<ResumeVisit> visits, boolean loadMore) {
        new BannerHelper().showBanner(bannerView, this, "redirect_banner_resume_views", "resend_token_resume_views");
        // Existing items are kept only once the list holds 20 or more. For example, 15 items plus
        // a new page of 20 leaves 20, but 20 items plus 20 leaves 40.
        if(this.visits.size() < 20) this.visits.clear();
        this.visits.addAll(visits);
        visitsAdapter.notifyDataSetChanged();
        // A true loadMore means the last page was short, so paging stops.
        if (loadMore)
            visitsAdapter.disableLoadMore();
        else
            visitsAdapter.enableLoadMore();
    }

    @Override
    public void onVisitClick(ResumeVisit visit) {
        AnalyticsTracker.Companion.sendEvent("resume_view", "click", visit.getCompanyName(), true);
        // The company name and recruiter id are the only data passed to the jobs screen.
        Intent detail = new Intent(this, CompanyJobsActivity.class);
        detail.putExtra("companyName", visit.getCompanyName());
        detail.putExtra("recruiterId", visit.getRecruiterId());
        startActivity(detail);

    }

    /**
     * All Errors of management service are passed to this method
     *
     * @param error - Error Code
     * @param msg   - Message for user
     */
    @Override
    public void onError(String error, String msg) {
        new BannerHelper().showBanner(bannerView, this, "redirect_banner_resume_views", "resend_token_resume_views");
        switch (error) {
            case "TKE":
                hideProgress();
                AppUtils.handleTokenError(context, msg);
                break;

            case "MYS-50":
                hideProgress();
                // An MYS-50 error whose message matches the terms text opens the terms dialog
                // instead of the empty state.
                if (msg.equals(getString(R.string.tv_leyenda_terminos_condiciones))) {
                    AppUtils.showTermsDialog(this, this);
                    break;
                }
                showEmptyState(R.drawable.ic_no_service, R.string.error_no_found_title, R.string.error_no_found_text);
                break;

            case "VNF":
                // With visits already shown, VNF means paging reached the end. With none, the list
                // is replaced by a single error message.
                if (visits.size() > 0) {
                    hideProgress();
                    showSnackbar(this.refreshLayout, this.getString(R.string.msg_fin_busqueda));
                    visitsAdapter.disableLoadMore();
                } else {
                    recyclerView.setAdapter(
                            new ErrorMessageAdapter(this.getString(R.string.msg_error_myocc_mys40))
                    );
                    hideProgress();
                }
                break;

            case "403-1":
                hideProgress();
                new SessionTasks.ExpiredSessionTask(this, true).execute();
                break;

            // There is no break here, so NMRE also falls into default and shows the empty state.
            case "NMRE":
                visitsAdapter.disableLoadMore();

            default:
                hideProgress();
                showEmptyState(R.drawable.ic_no_service, R.string.error_no_found_title, R.string.error_no_found_text);
                break;
        }

    }

    @Override
    public void loadMore() {
        // This needs at least one loaded visit, because the last visit's cursor marks where the
        // next page starts.
        String token = visits.get(visits.size() - 1).getCursor();
        showProgress();
        visitsFetcher.requestVisits(context, token, this);
    }

    @Override
    public void onVisitsFetched(ArrayList<ResumeVisit> visits) {
        // This puts the visits adapter back if an earlier VNF swapped in the error adapter.
        if (recyclerView.getAdapter() instanceof ErrorMessageAdapter)
            recyclerView.setAdapter(visitsAdapter);
        // A page of fewer than 20 visits counts as the last one. For example, 12 results give
        // true, and load-more is disabled.
        showVisits(visits, visits.size() < 20);
        recyclerView.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
