package mx.com.caldalor.resume.socialmedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance only. The holder class defers its creation until create() is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null key, so the failure appears here and not at
    // lookup.
    return Preconditions.checkNotNullFromProvides(SocialMediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
