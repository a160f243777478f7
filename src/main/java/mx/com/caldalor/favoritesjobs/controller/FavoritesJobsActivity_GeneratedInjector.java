/*
 * Single-method contract that injects dependencies into a FavoritesJobsActivity.
 */
package mx.com.caldalor.favoritesjobs.controller;

public interface FavoritesJobsActivity_GeneratedInjector {
  void injectFavoritesJobsActivity(FavoritesJobsActivity favoritesJobsActivity);
}
