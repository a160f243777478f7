package mx.com.caldalor.account.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same pattern as the other key factories: one shared instance, and a null key is rejected.
 */
public final class DeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final DeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
