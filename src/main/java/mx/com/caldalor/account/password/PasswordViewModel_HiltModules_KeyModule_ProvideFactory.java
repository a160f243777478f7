/*
 * Factory<Boolean> whose get() always yields KeyModule.provide(), which is true. create returns
 * one shared instance instead of allocating a new factory each time.
 */
package mx.com.caldalor.account.password;

import dagger.internal.Factory;

public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * The holder class is initialized on the first create() call, so INSTANCE is built once even
   * when several threads call create() at the same time.
   */
  private static final class InstanceHolder {
    private static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordViewModel_HiltModules.KeyModule.provide();
  }
}
