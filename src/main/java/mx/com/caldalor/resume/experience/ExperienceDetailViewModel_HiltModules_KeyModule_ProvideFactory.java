/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. get() and the static provide()
 * both delegate to KeyModule.provide(), and create() always hands out one shared instance.
 */
package mx.com.caldalor.resume.experience;

import dagger.internal.Factory;

public final class ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExperienceDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the shared instance until create() first touches it, and relies
   * on JVM class initialization to build it exactly once.
   */
  private static final class InstanceHolder {
    private static final ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
