/*
 * Builds SkillRequirementsViewModel from a LocalData provider and a CoroutineDispatcher provider.
 * Each get() reads both providers and calls newInstance(), which passes the values to the
 * constructor with LocalData first.
 */
package mx.com.caldalor.jobapplying.controller;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SkillRequirementsViewModel_Factory implements Factory<SkillRequirementsViewModel> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SkillRequirementsViewModel_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SkillRequirementsViewModel get() {
    // Both providers are read on every call, so each get() builds a new view model from their
    // current values.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static SkillRequirementsViewModel_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SkillRequirementsViewModel_Factory(localDataProvider, dispatcherProvider);
  }

  public static SkillRequirementsViewModel newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new SkillRequirementsViewModel(localData, dispatcher);
  }
}
