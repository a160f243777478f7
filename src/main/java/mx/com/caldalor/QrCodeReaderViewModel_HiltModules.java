/*
 * Groups two Hilt modules for QrCodeReaderViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package mx.com.caldalor;

import androidx.lifecycle.ViewModel;

public final class QrCodeReaderViewModel_HiltModules {
  private QrCodeReaderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QrCodeReaderViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
