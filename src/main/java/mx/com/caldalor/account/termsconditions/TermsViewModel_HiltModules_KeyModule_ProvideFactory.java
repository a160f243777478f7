package mx.com.caldalor.account.termsconditions;

import y7.b_2;
import y7.d_2;

public final class TermsViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(TermsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first create() call. Class initialization makes that single creation
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final TermsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
