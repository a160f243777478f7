package mx.com.caldalor.resumevisits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first loaded.
   */
  public static ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's key comes back null.
    return Preconditions.checkNotNullFromProvides(ResumeVisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
