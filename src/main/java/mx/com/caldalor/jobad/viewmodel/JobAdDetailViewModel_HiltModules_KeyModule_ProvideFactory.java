/*
 * Exposes JobAdDetailViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get() and
 * the static provide() both return true.
 */
package mx.com.caldalor.jobad.viewmodel;

import dagger.internal.Factory;

public final class JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JobAdDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance lazily on the first create(). Class initialization
   * guarantees that this happens only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
