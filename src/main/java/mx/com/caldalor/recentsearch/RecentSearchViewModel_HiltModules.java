/*
 * Groups two holders for the recent-search view model: BindsModule declares it as a ViewModel, and
 * KeyModule supplies a constant flag.
 */
package mx.com.caldalor.recentsearch;

import androidx.lifecycle.ViewModel;

public final class RecentSearchViewModel_HiltModules {
  private RecentSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RecentSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
