/*
 * Holds two nested modules for VerificationViewModel: KeyModule's provide always returns true, and
 * BindsModule binds the view model to the ViewModel type.
 */
package mx.com.caldalor.kratos.verification;

import androidx.lifecycle.ViewModel;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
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

    public abstract ViewModel binds(VerificationViewModel vm);
  }
}
