package mx.com.caldalor.wizard.personalinformation;

import androidx.lifecycle.ViewModel;

public final class PersonalViewModel_HiltModules {
  private PersonalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds PersonalViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(PersonalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Equals PersonalViewModel's fully qualified class name, so update it if that class is
      // renamed or moved.
      return "mx.com.caldalor.wizard.personalinformation.PersonalViewModel";
    }
  }
}
