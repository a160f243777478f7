/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create() always returns one shared
 * instance, built lazily through a holder class, and get() boxes the constant true on every call.
 */
package mx.com.caldalor.jobapplying.viewmodel;

import dagger.internal.Factory;

public final class ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplyFlowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, which gives lazy,
   * lock-free initialisation of the single instance.
   */
  private static final class InstanceHolder {
    private static final ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
