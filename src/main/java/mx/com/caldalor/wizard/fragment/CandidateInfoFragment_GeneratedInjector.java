/*
 * Contract that Hilt_CandidateInfoFragment.inject() casts its component to, then calls to populate
 * the fragment.
 */
package mx.com.caldalor.wizard.fragment;

public interface CandidateInfoFragment_GeneratedInjector {
  void injectCandidateInfoFragment(CandidateInfoFragment candidateInfoFragment);
}
