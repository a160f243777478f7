/*
 * Groups the two nested Hilt modules for SimilarJobAdsViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule supplies its key entry.
 */
package mx.com.caldalor.similars.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SimilarJobAdsViewModel_HiltModules {
  private SimilarJobAdsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SimilarJobAdsViewModel vm);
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
