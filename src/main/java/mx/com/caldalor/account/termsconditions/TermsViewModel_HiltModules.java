/*
 * Holds two module types for TermsViewModel: an abstract binding exposing it as a ViewModel, and a
 * key module whose provide returns true.
 */
package mx.com.caldalor.account.termsconditions;

import androidx.lifecycle.ViewModel;

public final class TermsViewModel_HiltModules  {
  private TermsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TermsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
