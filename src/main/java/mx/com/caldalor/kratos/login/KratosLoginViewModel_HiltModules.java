package mx.com.caldalor.kratos.login;

import androidx.lifecycle.ViewModel;

public final class KratosLoginViewModel_HiltModules {
  private KratosLoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KratosLoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This is a literal, so it will not follow a move or rename of KratosLoginViewModel.
      return "mx.com.caldalor.kratos.login.KratosLoginViewModel";
    }
  }
}
