/*
 * Groups two holders for ExperienceGoalsViewModel that cannot be instantiated: BindsModule's
 * abstract binds declares it as a ViewModel, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.experienceinfo;

import androidx.lifecycle.ViewModel;

public final class ExperienceGoalsViewModel_HiltModules {
  private ExperienceGoalsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExperienceGoalsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
