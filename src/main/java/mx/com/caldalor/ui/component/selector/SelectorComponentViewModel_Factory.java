package mx.com.caldalor.ui.component.selector;

import P8.a_2;

import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository;
import mx.com.caldalor.core.data.categories.CategoriesRepository;

import y7.b_2;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_Factory implements b_2<SelectorComponentViewModel> {
    /**
     * Each get() call asks both providers again, so every ViewModel gets freshly fetched
     * repositories.
     */
    private final a_2<CategoriesRepository> categoriesRepositoryProvider;
    private final a_2<AcademicLevelRepository> academicLevelRepositoryProvider;

    public SelectorComponentViewModel_Factory(a_2<CategoriesRepository> categoriesRepositoryProvider, a_2<AcademicLevelRepository> academicLevelRepositoryProvider) {
        this.categoriesRepositoryProvider = categoriesRepositoryProvider;
        this.academicLevelRepositoryProvider = academicLevelRepositoryProvider;
    }

    public static SelectorComponentViewModel_Factory create(a_2<CategoriesRepository> categoriesRepositoryProvider, a_2<AcademicLevelRepository> academicLevelRepositoryProvider) {
        return new SelectorComponentViewModel_Factory(categoriesRepositoryProvider, academicLevelRepositoryProvider);
    }

    /**
     * Skips the providers. The argument order must match the SelectorComponentViewModel
     * constructor.
     */
    public static SelectorComponentViewModel newInstance(CategoriesRepository categoriesRepository, AcademicLevelRepository academicLevelRepository) {
        return new SelectorComponentViewModel(categoriesRepository, academicLevelRepository);
    }

    @Override
    public SelectorComponentViewModel get() {
        return newInstance(categoriesRepositoryProvider.get(), academicLevelRepositoryProvider.get());
    }
}
