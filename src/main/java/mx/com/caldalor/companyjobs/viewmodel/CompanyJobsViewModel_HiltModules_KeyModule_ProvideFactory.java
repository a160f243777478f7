/*
 * Factory for the CompanyJobsViewModel key module's boolean. create always returns one shared
 * instance that a nested holder class builds lazily, and get and provide both delegate to
 * KeyModule.provide.
 */
package mx.com.caldalor.companyjobs.viewmodel;

import dagger.internal.Factory;

public final class CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyJobsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
