/*
 * Pairs two Hilt modules for JobAdDetailViewModel: KeyModule marks the view model as present, and
 * BindsModule maps it to the ViewModel type.
 */
package mx.com.caldalor.jobad;

import androidx.lifecycle.ViewModel;

public final class JobAdDetailViewModel_HiltModules {
  private JobAdDetailViewModel_HiltModules() {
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

    public abstract ViewModel binds(JobAdDetailViewModel vm);
  }
}
