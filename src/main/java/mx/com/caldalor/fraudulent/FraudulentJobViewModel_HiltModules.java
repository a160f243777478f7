/*
 * Groups two nested holders tied to FraudulentJobViewModel: BindsModule maps it to ViewModel, and
 * KeyModule supplies a constant true flag.
 */
package mx.com.caldalor.fraudulent;

import androidx.lifecycle.ViewModel;

public final class FraudulentJobViewModel_HiltModules {
  private FraudulentJobViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FraudulentJobViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
