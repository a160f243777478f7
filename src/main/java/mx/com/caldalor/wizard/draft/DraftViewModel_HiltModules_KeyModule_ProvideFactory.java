package mx.com.caldalor.wizard.draft;

import y7.b_2;
import y7.d_2;

public final class DraftViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so one instance is created lazily and then shared.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(DraftViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
