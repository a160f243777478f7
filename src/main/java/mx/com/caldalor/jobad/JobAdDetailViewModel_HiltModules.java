package mx.com.caldalor.jobad;

import androidx.lifecycle.T_2;

public final class JobAdDetailViewModel_HiltModules {
  private JobAdDetailViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This key equals the view model's fully qualified class name; keep them in step if the
      // class is renamed or moved.
      return "mx.com.caldalor.jobad.JobAdDetailViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract T_2 binds(JobAdDetailViewModel vm);
  }
}
