package mx.com.caldalor.resume.objective;

import androidx.lifecycle.ViewModel;

public final class ProfessionalObjectiveViewModel_HiltModules {
  private ProfessionalObjectiveViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified name. It must track any rename or package move
      // of ProfessionalObjectiveViewModel.
      return "mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfessionalObjectiveViewModel vm);
  }
}
