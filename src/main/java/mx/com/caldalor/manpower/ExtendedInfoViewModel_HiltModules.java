package mx.com.caldalor.manpower;

import androidx.lifecycle.ViewModel;

public final class ExtendedInfoViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExtendedInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name. Keep it matching if the class is
      // renamed or moved.
      return "mx.com.caldalor.manpower.ExtendedInfoViewModel";
    }
  }

  private ExtendedInfoViewModel_HiltModules() {
  }
}
