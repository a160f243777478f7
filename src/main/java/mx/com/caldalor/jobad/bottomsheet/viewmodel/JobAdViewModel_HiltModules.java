/*
 * Holds two members for JobAdViewModel. BindsModule declares it as a plain ViewModel, and
 * KeyModule.provide() returns the constant true.
 */
package mx.com.caldalor.jobad.bottomsheet.viewmodel;

import androidx.lifecycle.ViewModel;

public final class JobAdViewModel_HiltModules {
  private JobAdViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(JobAdViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
