/*
 * Holds two nested modules for PersonalInformationViewModel: BindsModule binds the concrete view
 * model as a ViewModel, and KeyModule provides a constant true flag for it.
 */
package mx.com.caldalor.resume.information;

import androidx.lifecycle.ViewModel;

public final class PersonalInformationViewModel_HiltModules {
  private PersonalInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PersonalInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
