package mx.com.caldalor.account.delete;

import androidx.lifecycle.ViewModel;

/**
 * Hilt bindings for {@link DeleteViewModel}.
 */
public final class DeleteViewModel_HiltModules {
  private DeleteViewModel_HiltModules() {
  }

  /**
   * Provides the map key for {@link DeleteViewModel}.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link DeleteViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets DeleteViewModel be requested under the plain ViewModel type.
     */
    public abstract ViewModel binds(DeleteViewModel viewModel);
  }
}
