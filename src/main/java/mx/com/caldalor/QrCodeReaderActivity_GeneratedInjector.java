/*
 * Declares the single method that injects dependencies into a QrCodeReaderActivity.
 */
package mx.com.caldalor;

public interface QrCodeReaderActivity_GeneratedInjector {
  void injectQrCodeReaderActivity(QrCodeReaderActivity qrCodeReaderActivity);
}
