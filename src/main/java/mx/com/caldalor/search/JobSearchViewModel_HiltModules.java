/*
 * Groups the two Hilt modules for JobSearchViewModel; neither module can be instantiated.
 */
package mx.com.caldalor.search;

import androidx.lifecycle.ViewModel;

public final class JobSearchViewModel_HiltModules {
  private JobSearchViewModel_HiltModules() {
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

    /**
     * Abstract; declares JobSearchViewModel as a ViewModel binding.
     */
    public abstract ViewModel binds(JobSearchViewModel vm);
  }
}
