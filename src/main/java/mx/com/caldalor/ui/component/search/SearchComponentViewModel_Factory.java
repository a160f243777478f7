/*
 * Creates SearchComponentViewModel instances from providers for an UpdaterRepository, an
 * EducationRepository and a RolesRepository. get pulls one value from each provider and passes
 * them to newInstance, which calls the constructor in that same order. The constructor and create
 * only store the providers, so no repository is fetched until get runs.
 */
package mx.com.caldalor.ui.component.search;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.EducationRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchComponentViewModel_Factory implements Factory<SearchComponentViewModel> {
  // Providers are stored rather than resolved, so each get call receives whatever instance its
  // binding supplies at that moment.
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<EducationRepository> educationRepositoryProvider;

  private final Provider<RolesRepository> rolesRepositoryProvider;

  public SearchComponentViewModel_Factory(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<EducationRepository> educationRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.educationRepositoryProvider = educationRepositoryProvider;
    this.rolesRepositoryProvider = rolesRepositoryProvider;
  }

  @Override
  public SearchComponentViewModel get() {
    // Values are fetched left to right: updater, then education, then roles. If any provider
    // throws, no ViewModel is built.
    return newInstance(updaterRepositoryProvider.get(), educationRepositoryProvider.get(), rolesRepositoryProvider.get());
  }

  public static SearchComponentViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<EducationRepository> educationRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider) {
    return new SearchComponentViewModel_Factory(updaterRepositoryProvider, educationRepositoryProvider, rolesRepositoryProvider);
  }

  // Direct construction for callers that already hold all three repositories; the arguments go to
  // the constructor unchanged.
  public static SearchComponentViewModel newInstance(UpdaterRepository updaterRepository,
      EducationRepository educationRepository, RolesRepository rolesRepository) {
    return new SearchComponentViewModel(updaterRepository, educationRepository, rolesRepository);
  }
}
