/*
 * Builds ResumeShareViewModel instances from a LocalData provider and a CoroutineDispatcher
 * provider. create() only wraps the two providers. Each get() reads one value from each provider
 * and passes both to newInstance, which calls the constructor directly.
 */
package mx.com.caldalor.resume20.shareoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import mx.com.caldalor.core.database.candidate.LocalData;

public final class ResumeShareViewModel_Factory implements Factory<ResumeShareViewModel> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResumeShareViewModel_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResumeShareViewModel get() {
    // The providers are read on every call, not at construction, so each call builds a new view
    // model from whatever the providers return at that moment.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static ResumeShareViewModel_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ResumeShareViewModel_Factory(localDataProvider, dispatcherProvider);
  }

  public static ResumeShareViewModel newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new ResumeShareViewModel(localData, dispatcher);
  }
}
