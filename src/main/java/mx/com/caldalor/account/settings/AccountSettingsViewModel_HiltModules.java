/*
 * Hilt module pair for AccountSettingsViewModel: BindsModule exposes it as a ViewModel binding,
 * and KeyModule returns a constant true flag.
 */
package mx.com.caldalor.account.settings;

import androidx.lifecycle.ViewModel;

public final class AccountSettingsViewModel_HiltModules {
  private AccountSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AccountSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
