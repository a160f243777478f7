/*
 * Holds two nested modules for ExperienceDetailViewModel: BindsModule maps the concrete view model
 * to the ViewModel type, and KeyModule supplies a constant true flag for it.
 */
package mx.com.caldalor.resume.experience;

import androidx.lifecycle.ViewModel;

public final class ExperienceDetailViewModel_HiltModules {
  private ExperienceDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExperienceDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
