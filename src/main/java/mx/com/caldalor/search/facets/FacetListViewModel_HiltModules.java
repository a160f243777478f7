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

    public static String provide() {
      // The key is FacetListViewModel's fully qualified class name. Moving or renaming the class
      // means changing this string to match.
      return "mx.com.caldalor.search.facets.FacetListViewModel";
    }
  }
}
