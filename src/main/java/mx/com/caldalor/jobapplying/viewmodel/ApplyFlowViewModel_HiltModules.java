/*
 * Declares two module holders for ApplyFlowViewModel: BindsModule's abstract binds exposes it as a
 * ViewModel, and KeyModule.provide returns the constant true.
 */
package mx.com.caldalor.jobapplying.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ApplyFlowViewModel_HiltModules {
  private ApplyFlowViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ApplyFlowViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
