/*
 * Groups two Hilt modules for SplashViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule supplies a constant true flag.
 */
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

    public static boolean provide() {
      return true;
    }
  }
}
