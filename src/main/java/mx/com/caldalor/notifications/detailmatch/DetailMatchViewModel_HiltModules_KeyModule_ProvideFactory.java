/*
 * Wraps KeyModule.provide in a Factory of Boolean whose get returns a boxed true.
 */
package mx.com.caldalor.notifications.detailmatch;

import dagger.internal.Factory;

public final class DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance that InstanceHolder creates on first access, instead of allocating
   * a new factory.
   */
  public static DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailMatchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
