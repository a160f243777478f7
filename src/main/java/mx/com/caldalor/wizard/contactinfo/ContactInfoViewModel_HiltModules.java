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

    public static String provide() {
      // Must match ContactInfoViewModel's fully qualified name; change it whenever that class is
      // renamed or moved.
      return "mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel";
    }
  }
}
