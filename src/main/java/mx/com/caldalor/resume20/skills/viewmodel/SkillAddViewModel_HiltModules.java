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

    /**
     * The key is the fully qualified class name of SkillAddViewModel.
     */
    public static String provide() {
      return "mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel";
    }
  }
}
