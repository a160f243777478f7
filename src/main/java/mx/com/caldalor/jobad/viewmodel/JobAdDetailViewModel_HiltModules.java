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

    /**
     * The key is the view model's fully qualified class name, kept as a literal string.
     */
    public static String provide() {
      return "mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel";
    }
  }
}
