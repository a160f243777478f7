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

    /**
     * Returns the unique key for ViewModel {@link DeleteViewModel}.
     */
    public static String provide() {
      // The key is the fully qualified class name. It must stay unique among ViewModel keys, so
      // moving or renaming the class means updating it.
      return "mx.com.caldalor.account.delete.DeleteViewModel";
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
