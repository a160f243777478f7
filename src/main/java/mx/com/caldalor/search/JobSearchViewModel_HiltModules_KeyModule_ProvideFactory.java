package mx.com.caldalor.search;

import dagger.internal.Factory;

import y7.d_2;

/**
 * Stateless, so one shared instance serves every caller; get() returns the same value as
 * provide().
 */
public final class JobSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is built on the first create() call, when the holder class is initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(JobSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
