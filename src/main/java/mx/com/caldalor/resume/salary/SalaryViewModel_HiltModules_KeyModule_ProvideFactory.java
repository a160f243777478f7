package mx.com.caldalor.resume.salary;

import dagger.internal.Factory;

/**
 * Offers the SalaryViewModel KeyModule flag as a Dagger Factory of Boolean, with get delegating to
 * the static provide and from there to KeyModule, so the result is always true. create returns one
 * shared instance from the holder class.
 */
public final class SalaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SalaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SalaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to the holder, giving lazy, thread safe creation through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final SalaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
