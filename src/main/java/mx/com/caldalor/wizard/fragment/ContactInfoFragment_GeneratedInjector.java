/*
 * Contract that Hilt_ContactInfoFragment.inject() casts its component to, then calls to populate
 * the fragment.
 */
package mx.com.caldalor.wizard.fragment;

public interface ContactInfoFragment_GeneratedInjector {
  void injectContactInfoFragment(ContactInfoFragment contactInfoFragment);
}
