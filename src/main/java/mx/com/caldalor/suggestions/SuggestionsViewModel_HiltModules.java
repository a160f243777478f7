/*
 * Groups two Hilt modules for SuggestionsViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule supplies a constant true flag.
 */
package mx.com.caldalor.suggestions;

import androidx.lifecycle.ViewModel;

public final class SuggestionsViewModel_HiltModules {
  private SuggestionsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SuggestionsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
