/*
 * Groups the two nested Hilt modules for ExpiredJobAdSimilarsViewModel: BindsModule declares it as
 * a ViewModel binding, and KeyModule supplies its key entry.
 */
package mx.com.caldalor.similars;

import androidx.lifecycle.ViewModel;

public final class ExpiredJobAdSimilarsViewModel_HiltModules {
  private ExpiredJobAdSimilarsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpiredJobAdSimilarsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true, which KeyModule_ProvideFactory forwards to Dagger.
     */
    public static boolean provide() {
      return true;
    }
  }
}
