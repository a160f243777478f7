package mx.com.caldalor.resume.socialmedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which the holder class creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key is null, so a faulty key fails at this point.
    return Preconditions.checkNotNullFromProvides(WebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
