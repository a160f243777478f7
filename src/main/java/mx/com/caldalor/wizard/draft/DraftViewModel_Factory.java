/*
 * Supplies DraftViewModel objects to Dagger: the factory stores three providers, and get()
 * resolves a Gson, the local data and a dispatcher and passes them to newInstance, which invokes
 * the constructor, so every get() gives a new view model.
 */
package mx.com.caldalor.wizard.draft;

import javax.inject.Provider;

import com.google.gson.Gson;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates DraftViewModel from a Gson instance, local data and an CoroutineDispatcher dispatcher. None of them is
 * fetched until get() runs.
 */
public final class DraftViewModel_Factory implements Factory<DraftViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DraftViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DraftViewModel get() {
    // Arguments resolve left to right, Gson first and dispatcher last, so a provider that throws
    // stops the later ones from being asked.
    return newInstance(gsonProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static DraftViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DraftViewModel_Factory(gsonProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * This static path skips the providers when the three values are already resolved.
   */
  public static DraftViewModel newInstance(Gson gson, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new DraftViewModel(gson, localData, dispatcher);
  }
}
