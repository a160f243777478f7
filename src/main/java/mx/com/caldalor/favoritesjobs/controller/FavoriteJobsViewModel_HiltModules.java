/*
 * Contains two nested holders that cannot be instantiated. BindsModule exposes
 * FavoriteJobsViewModel as a ViewModel, and KeyModule supplies the constant true.
 */
package mx.com.caldalor.favoritesjobs.controller;

import androidx.lifecycle.ViewModel;

public final class FavoriteJobsViewModel_HiltModules {
  private FavoriteJobsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FavoriteJobsViewModel favoriteJobsViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
