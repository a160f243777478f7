/*
 * Dagger factory that builds a SelectorComponentViewModel from a CategoriesRepository and an
 * AcademicLevelRepository. create stores the two providers. Each get call takes one value from
 * each provider and hands both to newInstance, which calls the view model constructor directly.
 * Because newInstance is static, code that already holds both repositories can build the view
 * model without any providers.
 */
package mx.com.caldalor.ui.component.selector;

import javax.inject.Provider;

import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository;
import mx.com.caldalor.core.data.categories.CategoriesRepository;

import dagger.internal.Factory;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_Factory implements Factory<SelectorComponentViewModel> {
    private final Provider<CategoriesRepository> categoriesRepositoryProvider;
    private final Provider<AcademicLevelRepository> academicLevelRepositoryProvider;

    public SelectorComponentViewModel_Factory(Provider<CategoriesRepository> categoriesRepositoryProvider, Provider<AcademicLevelRepository> academicLevelRepositoryProvider) {
        this.categoriesRepositoryProvider = categoriesRepositoryProvider;
        this.academicLevelRepositoryProvider = academicLevelRepositoryProvider;
    }

    public static SelectorComponentViewModel_Factory create(Provider<CategoriesRepository> categoriesRepositoryProvider, Provider<AcademicLevelRepository> academicLevelRepositoryProvider) {
        return new SelectorComponentViewModel_Factory(categoriesRepositoryProvider, academicLevelRepositoryProvider);
    }

    public static SelectorComponentViewModel newInstance(CategoriesRepository categoriesRepository, AcademicLevelRepository academicLevelRepository) {
        return new SelectorComponentViewModel(categoriesRepository, academicLevelRepository);
    }

    @Override
    public SelectorComponentViewModel get() {
        // Values are fetched in constructor order, categories first and then academic levels, so
        // swapping the providers would swap the arguments.
        return newInstance(categoriesRepositoryProvider.get(), academicLevelRepositoryProvider.get());
    }
}
