package mx.com.caldalor.ui.component.selector;

import y7.b_2;
import y7.d_2;

/**
 * @noinspection unused
 */
public final class SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {

    /**
     * Always returns the same shared instance. The holder class delays creating it until first
     * use.
     */
    public static SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * The key is always passed through d_2.d before it is returned.
     */
    public static String provide() {
        return d_2.d(SelectorComponentViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory();

        static SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
