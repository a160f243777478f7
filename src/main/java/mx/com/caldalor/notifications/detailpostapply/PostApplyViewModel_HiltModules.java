/*
 * Groups two module holders for PostApplyViewModel: BindsModule declares it usable as a ViewModel,
 * and KeyModule supplies a constant true.
 */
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

    public static boolean provide() {
      return true;
    }
  }
}
