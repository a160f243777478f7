/*
 * Holds two nested classes that cannot be instantiated: BindsModule declares binds, taking a
 * WizardViewModel as a ViewModel, and KeyModule supplies a constant true.
 */
package mx.com.caldalor.wizard.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WizardViewModel_HiltModules {
  private WizardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WizardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
