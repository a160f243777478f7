/*
 * Exposes KeyModule's constant true as a Factory of Boolean, and create returns one shared
 * instance.
 */
package mx.com.caldalor.wizard.professionalinterests;

import dagger.internal.Factory;

public final class ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfessionalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first runs, and JVM class
   * initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
