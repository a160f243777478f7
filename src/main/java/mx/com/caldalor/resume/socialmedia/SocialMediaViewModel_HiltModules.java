package mx.com.caldalor.resume.socialmedia;

import androidx.lifecycle.ViewModel;

public final class SocialMediaViewModel_HiltModules {
  private SocialMediaViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The fully qualified name of SocialMediaViewModel serves as its key. It must change
      // whenever the class is renamed or moved.
      return "mx.com.caldalor.resume.socialmedia.SocialMediaViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SocialMediaViewModel vm);
  }
}
