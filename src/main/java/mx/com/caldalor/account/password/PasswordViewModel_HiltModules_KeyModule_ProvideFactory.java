package mx.com.caldalor.account.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public String get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordViewModel_HiltModules.KeyModule.provide());
  }
}
