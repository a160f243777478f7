/*
 * Groups two Hilt modules for StartViewModel. BindsModule exposes it as a ViewModel, and KeyModule
 * supplies a constant true flag.
 */
package mx.com.caldalor.start;

import androidx.lifecycle.ViewModel;

public final class StartViewModel_HiltModules {
  private StartViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
