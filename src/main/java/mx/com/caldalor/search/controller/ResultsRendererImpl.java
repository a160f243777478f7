package mx.com.caldalor.search.controller;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.core.model.jobad.JobAd;

/**
 * Hands the ads to the host and empties the list it was given: the screen keeps the next page's
 * ads there and passes the list shown plus the new page, so the list never holds an ad twice.
 * A render asked for while one is being shown waits for it and follows with the latest list.
 */
public class ResultsRendererImpl implements ResultsRenderer {

    private final RendererHost host;
    private boolean rendering = false;
    private List<JobAd> pending = null;

    public ResultsRendererImpl(RendererHost host) {
        this.host = host;
    }

    @Override
    public void render(List<JobAd> jobs) {
        final List<JobAd> page = new ArrayList<>(jobs);
        jobs.clear();
        if (rendering) {
            pending = page;
            return;
        }
        rendering = true;
        host.onJobsReady(page);
    }

    @Override
    public void onRenderFinished() {
        rendering = false;
        if (pending != null) {
            final List<JobAd> next = pending;
            pending = null;
            rendering = true;
            host.onJobsReady(next);
        }
    }
}
