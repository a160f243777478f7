package mx.com.caldalor.account.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModel key string. It holds no state, so create() always returns one shared
 * instance.
 */
public final class NewAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on a null key from the key module.
    return Preconditions.checkNotNullFromProvides(NewAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final NewAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
