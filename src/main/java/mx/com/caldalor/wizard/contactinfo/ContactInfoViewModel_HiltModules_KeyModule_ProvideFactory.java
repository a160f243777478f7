/*
 * Makes KeyModule.provide available as a Dagger Factory of Boolean; get() and the static provide
 * forward to it and so always give true, and create() returns a single instance created on first
 * load of InstanceHolder.
 */
package mx.com.caldalor.wizard.contactinfo;

import dagger.internal.Factory;

public final class ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
