/*
 * SkillAddViewModel_Factory builds SkillAddViewModel instances from four providers:
 * UpdaterRepository, SkillsRepository, LocalData and CoroutineDispatcher. get asks each provider
 * for a value and passes the four values to newInstance in the constructor's order. create is a
 * static form of the constructor, and newInstance takes ready values without any providers.
 */
package mx.com.caldalor.resume20.skills.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.SkillsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SkillAddViewModel_Factory implements Factory<SkillAddViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<SkillsRepository> skillRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SkillAddViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<SkillsRepository> skillRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.skillRepositoryProvider = skillRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SkillAddViewModel get() {
    // Every call reads all four providers again, so whether instances are shared depends on each
    // provider's own scoping, not on this factory.
    return newInstance(updaterRepositoryProvider.get(), skillRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static SkillAddViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<SkillsRepository> skillRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SkillAddViewModel_Factory(updaterRepositoryProvider, skillRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * The argument order must match the SkillAddViewModel constructor: updater repository, skills
   * repository, local data, then dispatcher.
   */
  public static SkillAddViewModel newInstance(UpdaterRepository updaterRepository,
      SkillsRepository skillRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new SkillAddViewModel(updaterRepository, skillRepository, localData, dispatcher);
  }
}
