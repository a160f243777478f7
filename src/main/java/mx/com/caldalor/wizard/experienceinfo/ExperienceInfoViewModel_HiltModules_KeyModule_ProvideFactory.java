/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get() and the static provide forward
 * to it and always give true, and create() returns one shared instance built when InstanceHolder
 * first loads.
 */
package mx.com.caldalor.wizard.experienceinfo;

import dagger.internal.Factory;

public final class ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExperienceInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
