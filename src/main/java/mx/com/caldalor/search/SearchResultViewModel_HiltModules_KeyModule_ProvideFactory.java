/*
 * Wraps SearchResultViewModel_HiltModules.KeyModule.provide as a Dagger Factory<Boolean>; get
 * boxes its result and create returns one shared instance.
 */
package mx.com.caldalor.search;

import dagger.internal.Factory;

public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on create's first read of INSTANCE, so only one instance
   * exists and no lock is needed.
   */
  private static final class InstanceHolder {
    private static final SearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
