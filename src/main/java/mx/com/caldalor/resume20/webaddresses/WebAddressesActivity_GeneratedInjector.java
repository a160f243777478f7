/*
 * Contract through which the component injects a WebAddressesActivity instance.
 */
package mx.com.caldalor.resume20.webaddresses;

public interface WebAddressesActivity_GeneratedInjector {
  void injectWebAddressesActivity(WebAddressesActivity webAddressesActivity);
}
