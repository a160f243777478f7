/*
 * Holds two module types for CompanyJobsViewModel: an abstract binding exposing it as a ViewModel,
 * and a key module whose provide always returns true.
 */
package mx.com.caldalor.companyjobs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CompanyJobsViewModel_HiltModules  {
  private CompanyJobsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CompanyJobsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
