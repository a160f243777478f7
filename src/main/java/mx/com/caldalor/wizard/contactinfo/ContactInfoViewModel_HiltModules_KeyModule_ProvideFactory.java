package mx.com.caldalor.wizard.contactinfo;

import y7.b_2;
import y7.d_2;

public final class ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so this shared instance holds no state and can be reused
    // freely.
    return provide();
  }

  public static ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(ContactInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
