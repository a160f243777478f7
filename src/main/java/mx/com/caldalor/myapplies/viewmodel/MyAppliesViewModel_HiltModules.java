/*
 * Groups two Hilt modules for MyAppliesViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide returns true for its key.
 */
package mx.com.caldalor.myapplies.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MyAppliesViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyAppliesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private MyAppliesViewModel_HiltModules() {
  }
}
