/*
 * Exposes JobAdViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get() and the
 * static provide() both yield true.
 */
package mx.com.caldalor.jobad.bottomsheet.viewmodel;

import dagger.internal.Factory;

public final class JobAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JobAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JobAdViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first touches it. JVM
   * class initialization runs this only once, so every create() returns the same object.
   */
  private static final class InstanceHolder {
    private static final JobAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
