/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory<Boolean>; create returns
 * one shared instance.
 */
package mx.com.caldalor.search.facets;

import dagger.internal.Factory;

public final class FacetListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static FacetListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FacetListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, on create's first use, with no lock.
   */
  private static final class InstanceHolder {
    private static final FacetListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacetListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
