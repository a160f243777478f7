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

    /**
     * Must equal the fully qualified name of FavoriteJobsViewModel; moving or renaming that class
     * requires updating this string.
     */
    public static String provide() {
      return "mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel";
    }
  }
}
