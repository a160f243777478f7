package mx.com.caldalor.job.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.helper.modelresult.ModelResult;
import mx.com.caldalor.job.view.SimilarJobsListener;
import mx.com.caldalor.jobapplying.model.LeadsSimilarJobRepository;

/**
 * Loads the ads similar to a job ad through the similar-jobs repository, off the main thread; the
 * listener hears the result (a list of SimilarJobData, or an error code) on the main thread.
 */
public class SimilarJobsLoader {

    private final Activity activity;
    private final SimilarJobsListener listener;

    public SimilarJobsLoader(Activity activity, SimilarJobsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load(String jobId) {
        final Handler main = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            final ModelResult[] delivered = {null};
            ModelResult result = LeadsSimilarJobRepository.Companion.getInstance()
                    .getSimilarJobs(activity, jobId == null ? "" : jobId, r -> delivered[0] = r);
            final ModelResult answer = delivered[0] != null ? delivered[0] : result;
            main.post(() -> {
                if (!activity.isFinishing()) listener.onComplete(answer);
            });
        });
        executor.shutdown();
    }
}
