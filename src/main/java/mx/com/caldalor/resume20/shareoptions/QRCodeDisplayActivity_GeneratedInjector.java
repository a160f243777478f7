/*
 * Declares the one method a component exposes to inject a QRCodeDisplayActivity's members.
 */
package mx.com.caldalor.resume20.shareoptions;

public interface QRCodeDisplayActivity_GeneratedInjector {
  void injectQRCodeDisplayActivity(QRCodeDisplayActivity qRCodeDisplayActivity);
}
