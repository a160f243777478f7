/*
 * Dagger Factory exposing KeyModule.provide()'s constant true as a Boolean. create() always
 * returns one shared instance, held in InstanceHolder, which the JVM initializes on first access
 * without explicit locking.
 */
package mx.com.caldalor.wizard.fragment;

import dagger.internal.Factory;

public final class EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EducationInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
