package mx.com.caldalor.resume.information;

import androidx.lifecycle.ViewModel;

public final class PersonalInformationViewModel_HiltModules {
  private PersonalInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a plain ViewModel so the Hilt view model factory can create it.
     */
    public abstract ViewModel binds(PersonalInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name and has to follow the class if it
      // is renamed or moved.
      return "mx.com.caldalor.resume.information.PersonalInformationViewModel";
    }
  }
}
