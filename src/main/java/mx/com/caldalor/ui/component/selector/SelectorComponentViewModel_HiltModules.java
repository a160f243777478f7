package mx.com.caldalor.ui.component.selector;

import androidx.lifecycle.ViewModel;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_HiltModules {
    /**
     * Only holds nested modules and is never instantiated.
     */
    private SelectorComponentViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SelectorComponentViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Must equal the fully qualified ViewModel class name. Renaming the class does not update
         * this literal.
         */
        public static String provide() {
            return "mx.com.caldalor.ui.component.selector.SelectorComponentViewModel";
        }
    }
}
