/*
 * Exposes the LanguageViewModel key flag as a Dagger Factory of Boolean, forwarding each get to
 * the static provide, which asks KeyModule and always yields true. A single shared instance is
 * kept in a nested holder class.
 */
package mx.com.caldalor.resume.language;

import dagger.internal.Factory;

public final class LanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded on the first create call, so the one instance is built lazily and JVM
   * class initialization makes that step thread safe.
   */
  private static final class InstanceHolder {
    private static final LanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
