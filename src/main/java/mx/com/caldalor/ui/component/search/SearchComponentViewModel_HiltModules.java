/*
 * Holds the two modules that register SearchComponentViewModel. KeyModule returns a constant true
 * marker, and BindsModule binds the ViewModel as a ViewModel.
 */
package mx.com.caldalor.ui.component.search;

import androidx.lifecycle.ViewModel;

public final class SearchComponentViewModel_HiltModules {
  private SearchComponentViewModel_HiltModules() {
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

    public abstract ViewModel binds(SearchComponentViewModel vm);
  }
}
