/*
 * Groups two holders for CandidateInfoViewModel that cannot be instantiated: BindsModule declares
 * it as a ViewModel through the abstract binds method, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.candidateinfo;

import androidx.lifecycle.ViewModel;

public final class CandidateInfoViewModel_HiltModules {
  private CandidateInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CandidateInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
