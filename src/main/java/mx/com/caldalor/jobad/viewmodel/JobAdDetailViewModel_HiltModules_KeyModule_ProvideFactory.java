package mx.com.caldalor.jobad.viewmodel;

import dagger.Factory;
import dagger.Preconditions;

/**
 * The factory holds no state, so create() always returns one shared instance.
 */
public final class JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the key module ever returns null.
    return Preconditions.checkNotNullFromProvides(JobAdDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
