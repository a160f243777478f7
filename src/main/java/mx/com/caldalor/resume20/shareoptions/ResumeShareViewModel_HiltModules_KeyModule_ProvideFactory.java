/*
 * Exposes KeyModule's constant true as a Boolean factory. create() returns one shared instance,
 * and get() boxes the result of provide().
 */
package mx.com.caldalor.resume20.shareoptions;

import dagger.internal.Factory;

public final class ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResumeShareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first touches it, and
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
