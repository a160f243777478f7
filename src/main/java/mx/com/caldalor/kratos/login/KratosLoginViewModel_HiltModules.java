/*
 * Declares two module holders for KratosLoginViewModel: BindsModule's abstract binds exposes it as
 * a ViewModel, and KeyModule.provide returns the constant true.
 */
package mx.com.caldalor.kratos.login;

import androidx.lifecycle.ViewModel;

public final class KratosLoginViewModel_HiltModules {
  private KratosLoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KratosLoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
