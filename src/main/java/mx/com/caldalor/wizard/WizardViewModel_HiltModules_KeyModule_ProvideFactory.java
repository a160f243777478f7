/*
 * Dagger factory that wraps WizardViewModel_HiltModules.KeyModule.provide, always true, as a
 * Boolean. create hands out one shared instance, initialized lazily through InstanceHolder.
 */
package mx.com.caldalor.wizard;

import dagger.internal.Factory;

public final class WizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static WizardViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return WizardViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive true.
        return provide();
    }

    private static final class InstanceHolder {
        private static final WizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WizardViewModel_HiltModules_KeyModule_ProvideFactory();

        static WizardViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
