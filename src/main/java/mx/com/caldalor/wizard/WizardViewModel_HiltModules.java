package mx.com.caldalor.wizard;

import androidx.lifecycle.ViewModel;

public final class WizardViewModel_HiltModules {
    /**
     * Only holds nested modules and is never instantiated.
     */
    private WizardViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(WizardViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Must equal the WizardViewModel class name. A rename does not update this literal.
         */
        public static String provide() {
            return "mx.com.caldalor.wizard.WizardViewModel";
        }
    }
}
