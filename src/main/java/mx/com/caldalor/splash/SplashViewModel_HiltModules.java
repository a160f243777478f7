package mx.com.caldalor.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Key is SplashViewModel's fully qualified name; it must change if that class moves or is
      // renamed.
      return "mx.com.caldalor.splash.SplashViewModel";
    }
  }
}
