package mx.com.caldalor.resume.socialmedia;

import androidx.lifecycle.ViewModel;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // WebViewModel's fully qualified name is the key. It must be kept in step with the class
      // name and package.
      return "mx.com.caldalor.resume.socialmedia.WebViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebViewModel vm);
  }
}
