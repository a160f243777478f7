/*
 * Holds two nested modules for SkillAddViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide always returns true.
 */
package mx.com.caldalor.resume20.skills.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SkillAddViewModel_HiltModules {
  private SkillAddViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SkillAddViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
