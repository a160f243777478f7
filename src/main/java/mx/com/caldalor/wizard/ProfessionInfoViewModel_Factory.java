/*
 * Dagger factory that builds a ProfessionInfoViewModel from four repositories: categories, resume
 * updater, expertise and roles. create stores one provider per repository. Each get call reads
 * every provider once and hands the four values to the static newInstance, which calls the view
 * model constructor. newInstance can also be called directly by code that already holds the
 * repositories.
 */
package mx.com.caldalor.wizard;

import javax.inject.Provider;

import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.ExpertiseRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;

import dagger.internal.Factory;

public final class ProfessionInfoViewModel_Factory implements Factory<ProfessionInfoViewModel> {
    /**
     * Each provider field maps to one constructor parameter, and get reads them in this
     * declaration order.
     */
    private final Provider<CategoriesRepository> categoriesRepositoryProvider;

    private final Provider<UpdaterRepository> updaterRepositoryProvider;

    private final Provider<ExpertiseRepository> expertiseRepositoryProvider;

    private final Provider<RolesRepository> rolesRepositoryProvider;

    public ProfessionInfoViewModel_Factory(Provider<CategoriesRepository> categoriesRepositoryProvider,
                                           Provider<UpdaterRepository> updaterRepositoryProvider, Provider<ExpertiseRepository> expertiseRepositoryProvider,
                                           Provider<RolesRepository> rolesRepositoryProvider) {
        this.categoriesRepositoryProvider = categoriesRepositoryProvider;
        this.updaterRepositoryProvider = updaterRepositoryProvider;
        this.expertiseRepositoryProvider = expertiseRepositoryProvider;
        this.rolesRepositoryProvider = rolesRepositoryProvider;
    }

    public static ProfessionInfoViewModel_Factory create(
            Provider<CategoriesRepository> categoriesRepositoryProvider,
            Provider<UpdaterRepository> updaterRepositoryProvider,
            Provider<ExpertiseRepository> expertiseRepositoryProvider,
            Provider<RolesRepository> rolesRepositoryProvider) {
        return new ProfessionInfoViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, expertiseRepositoryProvider, rolesRepositoryProvider);
    }

    /**
     * Argument order must match the ProfessionInfoViewModel constructor: categories, updater,
     * expertise, roles.
     */
    public static ProfessionInfoViewModel newInstance(CategoriesRepository categoriesRepository,
                                                      UpdaterRepository updaterRepository, ExpertiseRepository expertiseRepository,
                                                      RolesRepository rolesRepository) {
        return new ProfessionInfoViewModel(categoriesRepository, updaterRepository, expertiseRepository, rolesRepository);
    }

    @Override
    public ProfessionInfoViewModel get() {
        // One call per provider per get, so each new view model gets whatever each provider
        // returns at that moment.
        return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), expertiseRepositoryProvider.get(), rolesRepositoryProvider.get());
    }
}
