package mx.com.caldalor.resume;

import androidx.lifecycle.ViewModel;

public final class ExpertiseAreasViewModel_HiltModules {
  private ExpertiseAreasViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpertiseAreasViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is a literal copy of the view model's full class name. A rename or package move must be
     * repeated here by hand.
     */
    public static String provide() {
      return "mx.com.caldalor.resume.ExpertiseAreasViewModel";
    }
  }
}
