/*
 * Holds two modules for QRCodeDisplayViewModel. BindsModule declares it as a ViewModel binding,
 * and KeyModule supplies the constant true.
 */
package mx.com.caldalor.resume20.shareoptions;

import androidx.lifecycle.ViewModel;

public final class QRCodeDisplayViewModel_HiltModules {
  private QRCodeDisplayViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QRCodeDisplayViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
