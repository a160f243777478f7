/*
 * Holds two nested modules for ResumeVisitViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide always returns true.
 */
package mx.com.caldalor.resumevisits;

import androidx.lifecycle.ViewModel;

public final class ResumeVisitViewModel_HiltModules {
  private ResumeVisitViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResumeVisitViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
