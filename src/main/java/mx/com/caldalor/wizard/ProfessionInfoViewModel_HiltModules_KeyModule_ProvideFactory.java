/*
 * Dagger factory that returns ProfessionInfoViewModel_HiltModules.KeyModule.provide, always true,
 * boxed as a Boolean. create returns one shared instance, built when InstanceHolder is first
 * touched.
 */
package mx.com.caldalor.wizard;

import dagger.internal.Factory;

public final class ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return ProfessionInfoViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive result.
        return provide();
    }

    private static final class InstanceHolder {
        private static final ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory();

        static ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
