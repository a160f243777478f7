/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so get() returns true, boxed, through
 * the static provide().
 */
package mx.com.caldalor.resume.education;

import dagger.internal.Factory;

public final class EducationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EducationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EducationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created the first time create() reads this class,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final EducationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EducationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
