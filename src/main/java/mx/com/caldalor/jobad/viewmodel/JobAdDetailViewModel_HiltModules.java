/*
 * Holds two members for JobAdDetailViewModel. BindsModule declares it as a ViewModel, and
 * KeyModule.provide() returns the constant true.
 */
package mx.com.caldalor.jobad.viewmodel;

import androidx.lifecycle.ViewModel;

public final class JobAdDetailViewModel_HiltModules {
  private JobAdDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(JobAdDetailViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
