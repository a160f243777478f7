/*
 * Holds two nested modules for SuccessViewModel: KeyModule's provide always returns true, and
 * BindsModule binds the view model to the ViewModel type.
 */
package mx.com.caldalor.kratos.success;

import androidx.lifecycle.ViewModel;

public final class SuccessViewModel_HiltModules {
  private SuccessViewModel_HiltModules() {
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

    public abstract ViewModel binds(SuccessViewModel vm);
  }
}
