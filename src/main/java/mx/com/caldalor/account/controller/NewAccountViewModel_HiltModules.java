/*
 * Groups the Hilt modules for NewAccountViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true. Private constructors keep them from being instantiated.
 */
package mx.com.caldalor.account.controller;

import androidx.lifecycle.ViewModel;

public final class NewAccountViewModel_HiltModules {
  private NewAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NewAccountViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
