/*
 * Holds two Hilt modules for WebViewModel: KeyModule returns a constant true, and BindsModule
 * declares the view model bound as a ViewModel.
 */
package mx.com.caldalor.resume.socialmedia;

import androidx.lifecycle.ViewModel;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebViewModel vm);
  }
}
