/*
 * Dagger factory for WizardViewModel, whose only dependency is a SavedSearchRepository. get reads
 * the provider once and passes the repository to newInstance, which calls the constructor
 * directly.
 */
package mx.com.caldalor.wizard;

import javax.inject.Provider;

import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;

import dagger.internal.Factory;

public final class WizardViewModel_Factory implements Factory<WizardViewModel> {
    private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

    public WizardViewModel_Factory(Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
        this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    }

    public static WizardViewModel_Factory create(
            Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
        return new WizardViewModel_Factory(savedSearchRepositoryProvider);
    }

    public static WizardViewModel newInstance(SavedSearchRepository savedSearchRepository) {
        return new WizardViewModel(savedSearchRepository);
    }

    @Override
    public WizardViewModel get() {
        // Reads the provider once per get call.
        return newInstance(savedSearchRepositoryProvider.get());
    }
}
