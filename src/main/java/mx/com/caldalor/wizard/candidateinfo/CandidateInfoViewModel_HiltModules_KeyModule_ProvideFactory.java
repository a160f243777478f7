package mx.com.caldalor.wizard.candidateinfo;

import y7.b_2;
import y7.d_2;

public final class CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so the one shared instance is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(CandidateInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
