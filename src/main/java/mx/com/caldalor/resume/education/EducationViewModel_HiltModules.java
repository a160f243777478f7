package mx.com.caldalor.resume.education;

import androidx.lifecycle.ViewModel;

public final class EducationViewModel_HiltModules {
  private EducationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EducationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is a literal copy of the view model's full class name. Renaming or moving the class
     * needs a manual update here.
     */
    public static String provide() {
      return "mx.com.caldalor.resume.education.EducationViewModel";
    }
  }
}
