/*
 * Holds two nested classes that cannot be instantiated: BindsModule declares binds, taking a
 * ProfessionalViewModel as a ViewModel, and KeyModule supplies a constant true.
 */
package mx.com.caldalor.wizard.professionalinterests;

import androidx.lifecycle.ViewModel;

public final class ProfessionalViewModel_HiltModules {
  private ProfessionalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfessionalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
