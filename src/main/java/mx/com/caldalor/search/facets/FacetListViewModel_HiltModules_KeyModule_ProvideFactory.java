package mx.com.caldalor.search.facets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FacetListViewModel's key string. It holds no state, so create() always returns one
 * shared instance.
 */
public final class FacetListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

  @Override
  public String get() {
    return provide();
  }

  public static FacetListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null.
    return Preconditions.checkNotNullFromProvides(FacetListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FacetListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacetListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
