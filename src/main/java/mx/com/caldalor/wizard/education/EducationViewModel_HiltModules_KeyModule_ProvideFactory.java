package mx.com.caldalor.wizard.education;

import y7.b_2;
import y7.d_2;

public final class EducationViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EducationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so the single instance is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(EducationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EducationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EducationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
