/*
 * Declares the single method a component implements to inject a Splash activity.
 */
package mx.com.caldalor.splash;

public interface Splash_GeneratedInjector {
  void injectSplash(Splash splash);
}
