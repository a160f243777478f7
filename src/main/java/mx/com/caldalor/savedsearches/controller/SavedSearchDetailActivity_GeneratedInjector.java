/*
 * Entry point the component implements to fill a SavedSearchDetailActivity's members.
 */
package mx.com.caldalor.savedsearches.controller;

public interface SavedSearchDetailActivity_GeneratedInjector {
  void injectSavedSearchDetailActivity(SavedSearchDetailActivity SavedSearchDetailActivity);
}
