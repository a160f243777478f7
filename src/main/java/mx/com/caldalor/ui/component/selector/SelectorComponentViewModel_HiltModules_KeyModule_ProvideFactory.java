/*
 * Dagger factory that exposes KeyModule.provide, which is always true, as a Boolean. create
 * returns the one shared instance held in InstanceHolder. The JVM initializes that nested class
 * only on first use, so the singleton needs no locking.
 */
package mx.com.caldalor.ui.component.selector;

import dagger.internal.Factory;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return SelectorComponentViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive true from provide.
        return provide();
    }

    private static final class InstanceHolder {
        private static final SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory();

        static SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
