/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so get() returns true, boxed, through
 * the static provide().
 */
package mx.com.caldalor.recentsearch;

import dagger.internal.Factory;

public final class RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecentSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created the first time create() reads this class,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
