/*
 * Supplies the KeyModule value as a Factory<Boolean>: create returns one shared instance, and get
 * boxes the result of provide.
 */
package mx.com.caldalor.resumevisits;

import dagger.internal.Factory;

public final class ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResumeVisitViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create is first called, and class
   * initialization runs only once, so there is one instance.
   */
  private static final class InstanceHolder {
    private static final ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
