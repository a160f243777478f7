package mx.com.caldalor.resume;

import androidx.lifecycle.ViewModel;

public final class ResumeViewModel_HiltModules {
  private ResumeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResumeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is a literal copy of the view model's full class name. A rename or move must be
     * mirrored here.
     */
    public static String provide() {
      return "mx.com.caldalor.resume.ResumeViewModel";
    }
  }
}
