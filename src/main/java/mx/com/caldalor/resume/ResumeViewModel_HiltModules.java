/*
 * Groups two holders for the resume view model: BindsModule declares it as a ViewModel, and
 * KeyModule supplies a constant flag.
 */
package mx.com.caldalor.resume;

import androidx.lifecycle.ViewModel;

public final class ResumeViewModel_HiltModules {
  private ResumeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResumeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
