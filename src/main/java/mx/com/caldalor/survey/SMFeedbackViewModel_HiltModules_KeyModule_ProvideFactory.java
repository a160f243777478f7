package mx.com.caldalor.survey;

import internal.Factory;
import internal.Preconditions;

/**
 * Stateless, so create always returns the single INSTANCE. provide rejects a null key coming from
 * KeyModule.provide.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SMFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
