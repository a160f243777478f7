/*
 * Holds two Hilt module shapes for PasswordViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a fixed true flag.
 */
package mx.com.caldalor.account.password;

import androidx.lifecycle.ViewModel;

public final class PasswordViewModel_HiltModules {
  private PasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
