/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get() and the static provide forward
 * to it and always return true, and create() hands out one instance built when InstanceHolder
 * first loads.
 */
package mx.com.caldalor.wizard.education;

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

  private static final class InstanceHolder {
    private static final EducationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EducationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
