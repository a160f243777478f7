package mx.com.caldalor.wizard;

import P8.a_2;

import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.ExpertiseRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;

import y7.b_2;

/**
 * Builds a new ProfessionInfoViewModel on each get() call.
 */
public final class ProfessionInfoViewModel_Factory implements b_2<ProfessionInfoViewModel> {
    /**
     * Every get() call asks each of the four providers again, so repositories are never cached
     * here.
     */
    private final a_2<CategoriesRepository> categoriesRepositoryProvider;

    private final a_2<UpdaterRepository> updaterRepositoryProvider;

    private final a_2<ExpertiseRepository> expertiseRepositoryProvider;

    private final a_2<RolesRepository> rolesRepositoryProvider;

    public ProfessionInfoViewModel_Factory(a_2<CategoriesRepository> categoriesRepositoryProvider,
                                           a_2<UpdaterRepository> updaterRepositoryProvider, a_2<ExpertiseRepository> expertiseRepositoryProvider,
                                           a_2<RolesRepository> rolesRepositoryProvider) {
        this.categoriesRepositoryProvider = categoriesRepositoryProvider;
        this.updaterRepositoryProvider = updaterRepositoryProvider;
        this.expertiseRepositoryProvider = expertiseRepositoryProvider;
        this.rolesRepositoryProvider = rolesRepositoryProvider;
    }

    public static ProfessionInfoViewModel_Factory create(
            a_2<CategoriesRepository> categoriesRepositoryProvider,
            a_2<UpdaterRepository> updaterRepositoryProvider,
            a_2<ExpertiseRepository> expertiseRepositoryProvider,
            a_2<RolesRepository> rolesRepositoryProvider) {
        return new ProfessionInfoViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, expertiseRepositoryProvider, rolesRepositoryProvider);
    }

    /**
     * Skips the providers. The argument order must match the ProfessionInfoViewModel constructor:
     * categories, updater, expertise, roles.
     */
    public static ProfessionInfoViewModel newInstance(CategoriesRepository categoriesRepository,
                                                      UpdaterRepository updaterRepository, ExpertiseRepository expertiseRepository,
                                                      RolesRepository rolesRepository) {
        return new ProfessionInfoViewModel(categoriesRepository, updaterRepository, expertiseRepository, rolesRepository);
    }

    @Override
    public ProfessionInfoViewModel get() {
        // Keep this call's order in step with the newInstance parameters. Two swapped providers of
        // the same type would still compile.
        return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), expertiseRepositoryProvider.get(), rolesRepositoryProvider.get());
    }
}
