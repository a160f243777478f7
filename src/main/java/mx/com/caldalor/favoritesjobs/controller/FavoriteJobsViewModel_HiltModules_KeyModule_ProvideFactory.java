package mx.com.caldalor.favoritesjobs.controller;

import y7.Factory;
import y7.Preconditions;

public final class FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is a string literal, so the null check never throws here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavoriteJobsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class creates the single shared instance on first create() call.
   */
  private static final class InstanceHolder {
    private static final FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
