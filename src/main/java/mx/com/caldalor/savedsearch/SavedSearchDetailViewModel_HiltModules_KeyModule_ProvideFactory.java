/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, boxing its constant true on each get().
 */
package mx.com.caldalor.savedsearch;

import dagger.internal.Factory;


public final class SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedSearchDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when this class is first initialized, on the first
   * create() call, so one shared instance exists without locking.
   */
  private static final class InstanceHolder {
    private static final SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
