package mx.com.caldalor.resume.socialmedia;

import dagger.internal.Factory;

/**
 * Exposes the WebViewModel KeyModule flag as a Dagger Factory of Boolean; get calls the static
 * provide, which asks KeyModule and always returns true. create hands out one shared instance.
 */
public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily built on first create call through holder class loading.
   */
  private static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
