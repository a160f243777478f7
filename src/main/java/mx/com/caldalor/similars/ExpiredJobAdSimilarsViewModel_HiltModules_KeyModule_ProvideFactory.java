package mx.com.caldalor.similars;

import factories.Factory;
import factories.Preconditions;

public final class ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance comes from a lazily loaded holder class.
   */
  public static ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key is null rather than handing null on.
    return Preconditions.checkNotNullFromProvides(ExpiredJobAdSimilarsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
