package mx.com.caldalor.resume20.shareoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns one shared instance, built by the holder class on first
 * use.
 */
public final class ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(ResumeShareViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
