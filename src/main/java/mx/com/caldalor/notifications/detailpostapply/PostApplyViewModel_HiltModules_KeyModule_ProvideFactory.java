/*
 * Exposes the Boolean from PostApplyViewModel_HiltModules.KeyModule as a factory, so get and
 * provide both return that module's value, which is true.
 */
package mx.com.caldalor.notifications.detailpostapply;

import dagger.internal.Factory;

public final class PostApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostApplyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class creates the single shared factory when create first touches it, and
     * class initialization keeps that creation to one instance.
     */
    private static final PostApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
