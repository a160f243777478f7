/*
 * Dagger factory for KeyModule's constant true; create always returns the same shared instance.
 */
package mx.com.caldalor.similars.viewmodel;

import dagger.internal.Factory;

public final class SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SimilarJobAdsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only when create() first loads this holder class, so exactly one
   * instance exists.
   */
  private static final class InstanceHolder {
    private static final SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
