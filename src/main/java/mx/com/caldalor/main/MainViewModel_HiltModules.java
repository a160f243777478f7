/*
 * Holds two Hilt modules for MainViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide returns true for its key.
 */
package mx.com.caldalor.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private MainViewModel_HiltModules() {
  }
}
