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
public final class SurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SurveyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
