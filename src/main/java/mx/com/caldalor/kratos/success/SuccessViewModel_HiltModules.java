package mx.com.caldalor.kratos.success;

import androidx.lifecycle.ViewModel;

public final class SuccessViewModel_HiltModules {
  private SuccessViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match SuccessViewModel's fully qualified name, so moving or renaming the class means
      // changing this literal.
      return "mx.com.caldalor.kratos.success.SuccessViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SuccessViewModel vm);
  }
}
