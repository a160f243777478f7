/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so get() returns true, boxed, through
 * the static provide().
 */
package mx.com.caldalor.resume;

import dagger.internal.Factory;

public final class ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpertiseAreasViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created the first time create() reads this class,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
