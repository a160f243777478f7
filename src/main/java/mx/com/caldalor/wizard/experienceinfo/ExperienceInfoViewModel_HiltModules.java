/*
 * Groups two holders for ExperienceInfoViewModel that cannot be instantiated: BindsModule declares
 * it as a ViewModel through the abstract binds, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.experienceinfo;

import androidx.lifecycle.ViewModel;

public final class ExperienceInfoViewModel_HiltModules {
  private ExperienceInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExperienceInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
