/*
 * Dagger factory for KeyModule's constant true; create always hands out the same shared instance.
 */
package mx.com.caldalor.similars;

import dagger.internal.Factory;

public final class ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpiredJobAdSimilarsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM loads this class, and so builds INSTANCE, only when create() first
   * touches it. Class loading guarantees that exactly one instance exists.
   */
  private static final class InstanceHolder {
    private static final ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
