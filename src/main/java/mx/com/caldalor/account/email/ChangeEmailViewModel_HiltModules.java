package mx.com.caldalor.account.email;

import androidx.lifecycle.ViewModel;

/**
 * Hilt bindings for {@link ChangeEmailViewModel}.
 */
public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  /**
   * Provides the map key for {@link ChangeEmailViewModel}.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link ChangeEmailViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ChangeEmailViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ChangeEmailViewModel viewModel);
  }
}
