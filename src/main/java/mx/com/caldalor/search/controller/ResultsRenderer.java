package mx.com.caldalor.search.controller;

import java.util.List;

import mx.com.caldalor.core.model.jobad.JobAd;

/**
 * Moves the ads of a search into the results list.
 */
public interface ResultsRenderer {
    void render(List<JobAd> jobs);

    void onRenderFinished();
}
