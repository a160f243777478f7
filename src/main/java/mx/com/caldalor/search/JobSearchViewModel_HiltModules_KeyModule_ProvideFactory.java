/*
 * Dagger Factory<Boolean> over KeyModule.provide(); get() boxes that constant true.
 */
package mx.com.caldalor.search;

import dagger.internal.Factory;


public final class JobSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one INSTANCE, which holder-class initialization creates on first use
   * without explicit locking.
   */
  public static JobSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JobSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final JobSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
