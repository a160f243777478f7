/*
 * Exposes SkillRequirementsViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so
 * both get() and the static provide() return true.
 */
package mx.com.caldalor.jobapplying.controller;

import dagger.internal.Factory;

public final class SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkillRequirementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the one shared instance until create() is first called. JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
