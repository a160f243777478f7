package mx.com.caldalor.search.controller;

import mx.com.caldalor.search.model.Search;

/**
 * Runs a job search of the results screen; the outcome reaches the screen as a JobAdView.
 */
public interface SearchResultsPresenter {
    void search(Search params, int page, String origin);
}
