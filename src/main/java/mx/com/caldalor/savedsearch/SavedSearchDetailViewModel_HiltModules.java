/*
 * Holds the two Hilt modules that register SavedSearchDetailViewModel; both have private
 * constructors and are never instantiated.
 */
package mx.com.caldalor.savedsearch;

import androidx.lifecycle.ViewModel;

public final class SavedSearchDetailViewModel_HiltModules {
  private SavedSearchDetailViewModel_HiltModules() {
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

    /**
     * Abstract binding that exposes the view model as a plain ViewModel.
     */
    public abstract ViewModel binds(SavedSearchDetailViewModel vm);
  }
}
