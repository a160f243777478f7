package mx.com.caldalor.resume.objective;

import dagger.internal.Factory;

/**
 * Wraps the ProfessionalObjectiveViewModel KeyModule flag in a Dagger Factory of Boolean; get and
 * the static provide both end in KeyModule.provide, which always returns true. create never builds
 * a new object and always hands back the one instance held in InstanceHolder.
 */
public final class ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfessionalObjectiveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized when the holder class first loads, which happens on the first create call.
   */
  private static final class InstanceHolder {
    private static final ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
