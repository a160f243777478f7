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

    public static String provide() {
      // Must match CandidateInfoViewModel's fully qualified name; change it whenever that class is
      // renamed or moved.
      return "mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel";
    }
  }
}
