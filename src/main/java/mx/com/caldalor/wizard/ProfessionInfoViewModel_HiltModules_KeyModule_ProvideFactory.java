package mx.com.caldalor.wizard;

import y7.b_2;
import y7.d_2;

public final class ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {

    /**
     * Always returns one shared instance, created lazily by the holder class.
     */
    public static ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * The key is always passed through d_2.d before it is returned.
     */
    public static String provide() {
        return d_2.d(ProfessionInfoViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory();

        static ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
