/*
 * Holds two nested modules for LoginViewModel: KeyModule's provide always returns true, and
 * BindsModule binds the view model to ViewModel.
 */
package mx.com.caldalor.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }
}
