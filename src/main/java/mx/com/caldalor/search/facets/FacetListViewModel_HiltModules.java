/*
 * Groups FacetListViewModel's Hilt modules: BindsModule declares it as a ViewModel binding, and
 * KeyModule.provide always returns true; none of these classes can be instantiated.
 */
package mx.com.caldalor.search.facets;

import androidx.lifecycle.ViewModel;

public final class FacetListViewModel_HiltModules {
  private FacetListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FacetListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
