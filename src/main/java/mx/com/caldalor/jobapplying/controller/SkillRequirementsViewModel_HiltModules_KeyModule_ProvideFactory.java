package mx.com.caldalor.jobapplying.controller;

import dagger.Factory;
import dagger.Preconditions;

/**
 * The factory holds no state, so create() always returns one shared instance.
 */
public final class SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the key module ever returns null.
    return Preconditions.checkNotNullFromProvides(SkillRequirementsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
