/*
 * Holds two modules for ResumeShareViewModel. BindsModule declares it as a ViewModel binding, and
 * KeyModule supplies the constant true.
 */
package mx.com.caldalor.resume20.shareoptions;

import androidx.lifecycle.ViewModel;

public final class ResumeShareViewModel_HiltModules {
  private ResumeShareViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResumeShareViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
