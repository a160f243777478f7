package mx.com.caldalor.wizard;

import P8.a_2;

import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;

import y7.b_2;

/**
 * Builds a new WizardViewModel on each get() call.
 */
public final class WizardViewModel_Factory implements b_2<WizardViewModel> {
    private final a_2<SavedSearchRepository> savedSearchRepositoryProvider;

    public WizardViewModel_Factory(a_2<SavedSearchRepository> savedSearchRepositoryProvider) {
        this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    }

    public static WizardViewModel_Factory create(
            a_2<SavedSearchRepository> savedSearchRepositoryProvider) {
        return new WizardViewModel_Factory(savedSearchRepositoryProvider);
    }

    /**
     * Skips the provider and takes the repository directly.
     */
    public static WizardViewModel newInstance(SavedSearchRepository savedSearchRepository) {
        return new WizardViewModel(savedSearchRepository);
    }

    @Override
    public WizardViewModel get() {
        // The provider is asked again on every call.
        return newInstance(savedSearchRepositoryProvider.get());
    }
}
