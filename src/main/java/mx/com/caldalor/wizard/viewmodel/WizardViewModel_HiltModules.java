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

    /**
     * Equals WizardViewModel's fully qualified class name, so update it if that class is renamed
     * or moved.
     */
    public static String provide() {
      return "mx.com.caldalor.wizard.viewmodel.WizardViewModel";
    }
  }
}
