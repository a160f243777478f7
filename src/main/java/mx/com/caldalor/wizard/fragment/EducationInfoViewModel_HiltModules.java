/*
 * Holds two nested classes for registering EducationInfoViewModel: BindsModule maps it to the
 * ViewModel type and KeyModule supplies a constant true. No holder can be instantiated.
 */
package mx.com.caldalor.wizard.fragment;

import androidx.lifecycle.ViewModel;

public final class EducationInfoViewModel_HiltModules {
  private EducationInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EducationInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
