/*
 * Declares the one call through which a component fills in the members of an OptionsFragment.
 */
package mx.com.caldalor.optionsmenu;

public interface OptionsFragment_GeneratedInjector {
  void injectOptionsFragment(OptionsFragment optionsFragment);
}
