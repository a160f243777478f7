/*
 * Holds the two modules that register SMFeedbackViewModel. KeyModule supplies a constant true
 * marker, and BindsModule binds the ViewModel as a ViewModel.
 */
package mx.com.caldalor.survey;

import androidx.lifecycle.ViewModel;

public final class SMFeedbackViewModel_HiltModules {
  private SMFeedbackViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SMFeedbackViewModel vm);
  }
}
