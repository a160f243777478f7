package mx.com.caldalor.resume.objective;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single shared instance, which the holder class creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the key comes back null, rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(ProfessionalObjectiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
