/*
 * Supplies the KeyModule value as a Factory<Boolean>: create returns one shared instance, and get
 * boxes the result of provide.
 */
package mx.com.caldalor.resume20.skills.viewmodel;

import dagger.internal.Factory;

public final class SkillAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkillAddViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create is first called, and class
   * initialization runs only once, so there is one instance.
   */
  private static final class InstanceHolder {
    private static final SkillAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
