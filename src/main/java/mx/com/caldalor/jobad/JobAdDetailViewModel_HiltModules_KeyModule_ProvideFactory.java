/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean; get and provide both delegate
 * to KeyModule.provide.
 */
package mx.com.caldalor.jobad;

import dagger.internal.Factory;

public final class JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return JobAdDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily creates the single instance on the first create call, relying on JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    static JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
