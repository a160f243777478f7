package mx.com.caldalor.search.controller;

import java.util.Collection;

import mx.com.caldalor.core.model.jobad.JobAd;

/**
 * The results screen as the renderer hands it the ads to show.
 */
public interface RendererHost {
    void onJobsReady(Collection<JobAd> jobs);
}
