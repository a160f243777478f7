/*
 * Holds two nested, non-instantiable modules: KeyModule.provide always returns true, and
 * BindsModule declares an abstract binds method exposing CVEveryWhereViewModel as a ViewModel.
 */
package mx.com.caldalor.cveverywhere;

import androidx.lifecycle.ViewModel;

public final class CVEveryWhereViewModel_HiltModules {
  private CVEveryWhereViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CVEveryWhereViewModel vm);
  }
}
