package mx.com.caldalor.search.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.R;
import mx.com.caldalor.core.model.jobad.JobAd;
import mx.com.caldalor.jobads.model.JobAdsKt;
import mx.com.caldalor.jobads.model.ModelResultJobAd;
import mx.com.caldalor.jobads.presenter.JobAdPresenter;
import mx.com.caldalor.jobads.presenter.JobAdPresenterImpl;
import mx.com.caldalor.jobads.view.JobAdView;
import mx.com.caldalor.search.model.Search;

/**
 * The results screen's search through the program's job search (JobAdPresenterImpl, which asks
 * jobs/v1_1/job/ and blocks): it runs on a worker thread, the page's ads are also given as the
 * program's JobAd (jobAdList), and the view hears of the result on the main thread.
 */
public class SearchResultsPresenterImpl implements SearchResultsPresenter, JobAdView {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final JobAdView view;
    private final JobAdPresenter presenter;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public SearchResultsPresenterImpl(Context context, JobAdView view) {
        this.context = context.getApplicationContext();
        this.view = view;
        this.presenter = new JobAdPresenterImpl(this.context, this);
    }

    @Override
    public void search(Search params, int page, String origin) {
        EXECUTOR.execute(() -> {
            try {
                presenter.getJobAds(params, page, origin);
            } catch (Exception e) {
                // No answer could be read (no server, a body that does not parse).
                onJobAdError(context.getString(R.string.error_request_timeout));
            }
        });
    }

    @Override
    public void onJobAdSearch(ModelResultJobAd jobAdResult) {
        final List<JobAd> jobs = JobAdsKt.asJobAdList(jobAdResult.getList());
        jobAdResult.setJobAdList(jobs == null ? new ArrayList<>() : new ArrayList<>(jobs));
        mainThread.post(() -> view.onJobAdSearch(jobAdResult));
    }

    @Override
    public void onJobAdError(String message) {
        mainThread.post(() -> view.onJobAdError(message));
    }
}
