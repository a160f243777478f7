/*
 * Holds two members for SkillRequirementsViewModel. BindsModule declares it as a plain ViewModel,
 * and KeyModule.provide() returns the constant true.
 */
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

    public static boolean provide() {
      return true;
    }
  }
}
