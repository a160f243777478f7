package mx.com.caldalor.jobapplying.controller;

import androidx.lifecycle.ViewModel;

public final class SkillRequirementsViewModel_HiltModules {
  private SkillRequirementsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SkillRequirementsViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name, kept as a literal string.
     */
    public static String provide() {
      return "mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel";
    }
  }
}
