package mx.com.caldalor.wizard.viewmodel;

import di.Factory;
import di.Preconditions;

public final class WizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WizardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance. The holder class is initialised on first use, and the JVM
    // makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WizardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WizardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
