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

    /**
     * The key is the view model's fully qualified class name, kept as a literal string.
     */
    public static String provide() {
      return "mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel";
    }
  }
}
