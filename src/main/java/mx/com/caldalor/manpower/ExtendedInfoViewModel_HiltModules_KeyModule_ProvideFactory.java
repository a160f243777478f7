package mx.com.caldalor.manpower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is shared. The holder class creates it lazily on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key method ever returns null.
    return Preconditions.checkNotNullFromProvides(ExtendedInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
