package mx.com.caldalor.notifications.detailpostapply;

import y7.b_2;
import y7.d_2;

public final class PostApplyViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always the same stateless instance, created on first use through the holder class.
   */
  public static PostApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key string comes straight from KeyModule, so both places always agree.
    return d_2.d(PostApplyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
