/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>. Both get() and the static
 * provide() delegate to KeyModule.provide(), and create() returns the single shared instance.
 */
package mx.com.caldalor.resume.information;

import dagger.internal.Factory;

public final class PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates the shared instance lazily, on the first create() call,
   * relying on JVM class initialization to run only once.
   */
  private static final class InstanceHolder {
    private static final PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
