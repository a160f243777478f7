/*
 * Holds two Hilt modules for SalaryViewModel: KeyModule whose provide always returns true, and
 * BindsModule declaring the view model bound as a ViewModel.
 */
package mx.com.caldalor.resume.salary;

import androidx.lifecycle.ViewModel;

public final class SalaryViewModel_HiltModules {
  private SalaryViewModel_HiltModules() {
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

    public abstract ViewModel binds(SalaryViewModel vm);
  }
}
