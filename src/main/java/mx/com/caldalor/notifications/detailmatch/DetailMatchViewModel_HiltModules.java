/*
 * Pairs BindsModule, which declares DetailMatchViewModel as a ViewModel binding, with KeyModule,
 * whose provide returns the constant true.
 */
package mx.com.caldalor.notifications.detailmatch;

import androidx.lifecycle.ViewModel;

public final class DetailMatchViewModel_HiltModules {
  private DetailMatchViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DetailMatchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
