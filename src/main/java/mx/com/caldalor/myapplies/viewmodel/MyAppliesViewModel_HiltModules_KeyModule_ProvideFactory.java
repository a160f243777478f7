package mx.com.caldalor.myapplies.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is shared. The holder class creates it lazily on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key method ever returns null.
    return Preconditions.checkNotNullFromProvides(MyAppliesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
