package mx.com.caldalor.search;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for JobSearchViewModel; it has no instances.
 */
public final class JobSearchViewModel_HiltModules {
  private JobSearchViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's full class name and must change if the class is renamed or
     * moved.
     */
    public static String provide() {
      return "mx.com.caldalor.search.JobSearchViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(JobSearchViewModel vm);
  }
}
