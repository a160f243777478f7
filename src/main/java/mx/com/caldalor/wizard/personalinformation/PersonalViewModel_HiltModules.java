/*
 * Holds two nested classes that cannot be instantiated: BindsModule declares binds, taking a
 * PersonalViewModel as a ViewModel, and KeyModule supplies a constant true.
 */
package mx.com.caldalor.wizard.personalinformation;

import androidx.lifecycle.ViewModel;

public final class PersonalViewModel_HiltModules {
  private PersonalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PersonalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
