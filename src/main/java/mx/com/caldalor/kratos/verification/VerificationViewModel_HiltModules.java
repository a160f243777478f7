package mx.com.caldalor.kratos.verification;

import androidx.lifecycle.ViewModel;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match VerificationViewModel's fully qualified name, so moving or renaming the class
      // means changing this literal.
      return "mx.com.caldalor.kratos.verification.VerificationViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VerificationViewModel vm);
  }
}
