/*
 * Supplies as a Boolean the value of KeyModule.provide, which is always true. create returns one
 * shared instance, built when the holder class first loads, and get boxes the primitive on each
 * call.
 */
package mx.com.caldalor.favoritesjobs.controller;

import dagger.internal.Factory;

public final class FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteJobsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
