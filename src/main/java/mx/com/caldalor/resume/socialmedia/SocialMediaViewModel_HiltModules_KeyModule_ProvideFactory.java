package mx.com.caldalor.resume.socialmedia;

import dagger.internal.Factory;

/**
 * Presents the SocialMediaViewModel KeyModule flag as a Dagger Factory of Boolean; get forwards to
 * the static provide, which forwards to KeyModule and so always yields true. Only one instance
 * exists, kept in a nested holder class.
 */
public final class SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialMediaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created when InstanceHolder is first loaded, which happens on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
