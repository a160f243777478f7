/*
 * Dagger factory for the Boolean supplied by MyAppliesViewModel_HiltModules.KeyModule. get() and
 * the static provide() both return its true value, and create() returns the single instance held
 * in InstanceHolder.
 */
package mx.com.caldalor.myapplies.viewmodel;

import dagger.internal.Factory;

public final class MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAppliesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
