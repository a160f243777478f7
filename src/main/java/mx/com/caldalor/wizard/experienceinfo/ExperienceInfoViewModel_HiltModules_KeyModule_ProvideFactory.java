package mx.com.caldalor.wizard.experienceinfo;

import y7.b_2;
import y7.d_2;

public final class ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so the single shared instance is created lazily and
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(ExperienceInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
