/*
 * Holds the Hilt module pair for ProfessionalObjectiveViewModel: KeyModule returns a constant
 * true, and BindsModule declares the view model bound as a ViewModel.
 */
package mx.com.caldalor.resume.objective;

import androidx.lifecycle.ViewModel;

public final class ProfessionalObjectiveViewModel_HiltModules {
  private ProfessionalObjectiveViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfessionalObjectiveViewModel vm);
  }
}
