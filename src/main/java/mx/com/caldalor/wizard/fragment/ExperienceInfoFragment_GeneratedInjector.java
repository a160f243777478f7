/*
 * Contract that Hilt_ExperienceInfoFragment.inject() casts its component to, then calls to
 * populate the fragment.
 */
package mx.com.caldalor.wizard.fragment;

public interface ExperienceInfoFragment_GeneratedInjector {
  void injectExperienceInfoFragment(ExperienceInfoFragment experienceInfoFragment);
}
