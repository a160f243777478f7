/*
 * Holds the binding pieces for SelectorComponentViewModel: BindsModule declares the view model as
 * a ViewModel binding, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.ui.component.selector;

import androidx.lifecycle.ViewModel;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_HiltModules {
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

        public static boolean provide() {
            return true;
        }
    }
}
