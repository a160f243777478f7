/*
 * Contract that Hilt_ProfessionInfoFragment.inject() casts its component to, then calls to
 * populate the fragment.
 */
package mx.com.caldalor.wizard.fragment;

public interface ProfessionInfoFragment_GeneratedInjector {
  void injectProfessionInfoFragment(ProfessionInfoFragment professionInfoFragment);
}
