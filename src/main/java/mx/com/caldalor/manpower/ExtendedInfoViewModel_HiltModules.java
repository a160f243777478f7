/*
 * Pairs two Hilt modules for ExtendedInfoViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide returns true for its key.
 */
package mx.com.caldalor.manpower;

import androidx.lifecycle.ViewModel;

public final class ExtendedInfoViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExtendedInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private ExtendedInfoViewModel_HiltModules() {
  }
}
