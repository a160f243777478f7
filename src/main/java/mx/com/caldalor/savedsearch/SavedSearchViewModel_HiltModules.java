/*
 * Pairs a key module that returns constant true with an abstract binds module that exposes
 * SavedSearchViewModel as ViewModel.
 */
package mx.com.caldalor.savedsearch;

import androidx.lifecycle.ViewModel;

public final class SavedSearchViewModel_HiltModules {
  /**
   * Private, so the holder is never instantiated.
   */
  private SavedSearchViewModel_HiltModules() {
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

    public abstract ViewModel binds(SavedSearchViewModel vm);
  }
}
