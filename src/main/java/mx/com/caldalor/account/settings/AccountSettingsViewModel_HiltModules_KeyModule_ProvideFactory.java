package mx.com.caldalor.account.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public String get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountSettingsViewModel_HiltModules.KeyModule.provide());
  }
}
