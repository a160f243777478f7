package mx.com.caldalor.resume20.skills.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkillAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first loaded.
   */
  public static SkillAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's key comes back null.
    return Preconditions.checkNotNullFromProvides(SkillAddViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SkillAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
