/*
 * Component method that fills a SavedSearchesAct, called from its base inject().
 */
package mx.com.caldalor.savedsearches.controller;

public interface SavedSearchesAct_GeneratedInjector {
  void injectSavedSearchesAct(SavedSearchesAct SavedSearchesAct);
}
