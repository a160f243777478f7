/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean.
 */
package mx.com.caldalor.fraudulent;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder idiom: the single shared instance is created when InstanceHolder is first
    // loaded, so every create call returns the same object without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FraudulentJobViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
