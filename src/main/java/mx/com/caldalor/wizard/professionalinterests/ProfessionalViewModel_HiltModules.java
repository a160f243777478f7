package mx.com.caldalor.wizard.professionalinterests;

import androidx.lifecycle.ViewModel;

public final class ProfessionalViewModel_HiltModules {
  private ProfessionalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ProfessionalViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ProfessionalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Equals ProfessionalViewModel's fully qualified class name, so update it if that class is
      // renamed or moved.
      return "mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel";
    }
  }
}
