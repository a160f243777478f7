package mx.com.caldalor.resume.experience;

import di.Factory;
import di.Preconditions;

public final class ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance is reused; the holder class defers creating
   * it until first use.
   */
  public static ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(ExperienceDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
