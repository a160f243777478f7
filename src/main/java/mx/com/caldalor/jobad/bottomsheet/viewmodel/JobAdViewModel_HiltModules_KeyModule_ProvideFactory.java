package mx.com.caldalor.jobad.bottomsheet.viewmodel;

import dagger.Factory;
import dagger.Preconditions;

/**
 * The factory holds no state, so create() always returns one shared instance.
 */
public final class JobAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the key module ever returns null.
    return Preconditions.checkNotNullFromProvides(JobAdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
