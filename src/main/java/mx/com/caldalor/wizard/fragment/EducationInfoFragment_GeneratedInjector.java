/*
 * Contract that Hilt_EducationInfoFragment.inject() casts its component to, then calls to populate
 * the fragment.
 */
package mx.com.caldalor.wizard.fragment;

public interface EducationInfoFragment_GeneratedInjector {
  void injectEducationInfoFragment(EducationInfoFragment educationInfoFragment);
}
