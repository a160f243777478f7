/*
 * Builds ExperienceDetailViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all five of them each time get() is called. create() wires the
 * providers into a new factory, get() pulls current values from them, and newInstance() makes the
 * plain constructor call, so the view model can also be built from dependencies that are already
 * resolved. Every method takes its arguments in the view model constructor's order: updater
 * repository, roles repository, local data, Gson, dispatcher.
 */
package mx.com.caldalor.resume.experience;

import javax.inject.Provider;

import com.google.gson.Gson;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExperienceDetailViewModel_Factory implements Factory<ExperienceDetailViewModel> {
  private final Provider<UpdaterRepository> resumeUpdaterRepositoryProvider;

  private final Provider<RolesRepository> suggestionRolesRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ExperienceDetailViewModel_Factory(
      Provider<UpdaterRepository> resumeUpdaterRepositoryProvider,
      Provider<RolesRepository> suggestionRolesRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.resumeUpdaterRepositoryProvider = resumeUpdaterRepositoryProvider;
    this.suggestionRolesRepositoryProvider = suggestionRolesRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExperienceDetailViewModel get() {
    // Each call asks every provider again. Whether the view model shares a repository, Gson or
    // dispatcher with other objects therefore depends on how those providers are scoped, not on
    // this factory.
    return newInstance(resumeUpdaterRepositoryProvider.get(), suggestionRolesRepositoryProvider.get(), localDataProvider.get(), gsonProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor that does no caching, so each call returns a separate
   * factory around the given providers.
   */
  public static ExperienceDetailViewModel_Factory create(
      Provider<UpdaterRepository> resumeUpdaterRepositoryProvider,
      Provider<RolesRepository> suggestionRolesRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExperienceDetailViewModel_Factory(resumeUpdaterRepositoryProvider, suggestionRolesRepositoryProvider, localDataProvider, gsonProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, so callers must pass the concrete dependencies in constructor
   * order.
   */
  public static ExperienceDetailViewModel newInstance(UpdaterRepository resumeUpdaterRepository,
      RolesRepository suggestionRolesRepository, LocalData localData, Gson gson,
      CoroutineDispatcher dispatcher) {
    return new ExperienceDetailViewModel(resumeUpdaterRepository, suggestionRolesRepository, localData, gson, dispatcher);
  }
}
