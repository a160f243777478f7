/*
 * Supplies the Boolean from KeyModule.provide through Dagger's Factory interface as one shared
 * instance. create returns the instance held in InstanceHolder, and get delegates to the static
 * provide.
 */
package mx.com.caldalor;

import dagger.internal.Factory;

public final class QrCodeReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrCodeReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrCodeReaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM on first access, so the single instance is created
   * lazily.
   */
  private static final class InstanceHolder {
    private static final QrCodeReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrCodeReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
