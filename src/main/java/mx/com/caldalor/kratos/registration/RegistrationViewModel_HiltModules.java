/*
 * Declares two module holders for RegistrationViewModel: BindsModule's abstract binds exposes it
 * as a ViewModel, and KeyModule.provide returns the constant true.
 */
package mx.com.caldalor.kratos.registration;

import androidx.lifecycle.ViewModel;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
