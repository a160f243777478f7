package mx.com.caldalor.resume.salary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SalaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, which the holder class creates on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key is null, so a broken key surfaces at this point.
    return Preconditions.checkNotNullFromProvides(SalaryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SalaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
