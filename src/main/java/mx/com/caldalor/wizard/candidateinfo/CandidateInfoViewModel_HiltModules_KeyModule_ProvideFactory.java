/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get() and the static provide both
 * forward to it, so they always yield true, and create() returns one shared instance built when
 * InstanceHolder first loads.
 */
package mx.com.caldalor.wizard.candidateinfo;

import dagger.internal.Factory;

public final class CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CandidateInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
