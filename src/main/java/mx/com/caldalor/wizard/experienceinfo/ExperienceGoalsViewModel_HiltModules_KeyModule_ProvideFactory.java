package mx.com.caldalor.wizard.experienceinfo;

import y7.b_2;
import y7.d_2;

public final class ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so this shared instance carries no state of its own.
    return provide();
  }

  public static ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(ExperienceGoalsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
