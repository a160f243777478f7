/*
 * Binding holders for ProfessionInfoViewModel: BindsModule maps it to ViewModel, and
 * KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard;

import androidx.lifecycle.ViewModel;

public final class ProfessionInfoViewModel_HiltModules {
    private ProfessionInfoViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ProfessionInfoViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
