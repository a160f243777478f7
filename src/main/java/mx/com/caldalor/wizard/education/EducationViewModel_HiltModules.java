/*
 * Groups two holders for EducationViewModel that cannot be instantiated: BindsModule declares it
 * as a ViewModel via the abstract binds, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.education;

import androidx.lifecycle.ViewModel;

public final class EducationViewModel_HiltModules {
  private EducationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EducationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
