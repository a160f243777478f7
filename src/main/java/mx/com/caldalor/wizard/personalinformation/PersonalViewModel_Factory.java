/*
 * Builds a PersonalViewModel for Dagger from four injected providers. get pulls one value from
 * each provider on every call and hands them to newInstance, so each call yields a new view model.
 * create only wraps the providers, and newInstance builds directly from ready values.
 */
package mx.com.caldalor.wizard.personalinformation;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PersonalViewModel_Factory implements Factory<PersonalViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PersonalViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PersonalViewModel get() {
    // Argument order must match the PersonalViewModel constructor: updater repository, token
    // preferences, local data, dispatcher.
    return newInstance(updaterRepositoryProvider.get(), tokenPreferencesProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static PersonalViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PersonalViewModel_Factory(updaterRepositoryProvider, tokenPreferencesProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold all four
   * dependencies.
   */
  public static PersonalViewModel newInstance(UpdaterRepository updaterRepository,
      TokenPreferences tokenPreferences, LocalData localData, CoroutineDispatcher dispatcher) {
    return new PersonalViewModel(updaterRepository, tokenPreferences, localData, dispatcher);
  }
}
