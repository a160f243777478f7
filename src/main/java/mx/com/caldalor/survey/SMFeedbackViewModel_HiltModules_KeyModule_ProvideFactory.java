/*
 * Factory for the KeyModule marker of SMFeedbackViewModel. It always yields true by delegating to
 * KeyModule.provide.
 */
package mx.com.caldalor.survey;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, which is created when the holder class is first
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SMFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
