/*
 * Groups two holders for ContactInfoViewModel that cannot be instantiated: BindsModule declares it
 * as a ViewModel through the abstract binds method, and KeyModule.provide always returns true.
 */
package mx.com.caldalor.wizard.contactinfo;

import androidx.lifecycle.ViewModel;

public final class ContactInfoViewModel_HiltModules {
  private ContactInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
