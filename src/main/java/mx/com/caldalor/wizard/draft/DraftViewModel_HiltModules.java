/*
 * Groups two holders for DraftViewModel that cannot be instantiated: BindsModule's abstract binds
 * declares it as a ViewModel, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.draft;

import androidx.lifecycle.ViewModel;

public final class DraftViewModel_HiltModules {
  private DraftViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DraftViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
