/*
 * Holds a key module that always returns true and an abstract binds module that exposes
 * SearchResultViewModel as a ViewModel.
 */
package mx.com.caldalor.search;

import androidx.lifecycle.ViewModel;

public final class SearchResultViewModel_HiltModules {
  /**
   * Private: never instantiated.
   */
  private SearchResultViewModel_HiltModules() {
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

    public abstract ViewModel binds(SearchResultViewModel vm);
  }
}
