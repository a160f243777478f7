package mx.com.caldalor.notifications.detailpostapply;

import androidx.lifecycle.ViewModel;

public final class PostApplyViewModel_HiltModules {
  private PostApplyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PostApplyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key equals the view model's fully qualified class name; keep it in step if the class
     * moves or is renamed.
     */
    public static String provide() {
      return "mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel";
    }
  }
}
