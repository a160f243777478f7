/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get() and the static provide both
 * forward there and thus always yield true, and create() returns a single instance made when
 * InstanceHolder first loads.
 */
package mx.com.caldalor.wizard.experienceinfo;

import dagger.internal.Factory;

public final class ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExperienceGoalsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
