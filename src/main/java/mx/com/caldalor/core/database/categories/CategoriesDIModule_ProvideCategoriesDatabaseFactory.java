/*
 * Supplies a CategoriesDatabase by taking the Application from its provider on each get() and
 * passing it to CategoriesDIModule.INSTANCE.provideCategoriesDatabase. The static method can be
 * called without a factory, and checkNotNullFromProvides makes a null result fail with a
 * NullPointerException.
 */
package mx.com.caldalor.core.database.categories;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesDIModule_ProvideCategoriesDatabaseFactory implements Factory<CategoriesDatabase> {
  private final Provider<Application> applicationProvider;

  public CategoriesDIModule_ProvideCategoriesDatabaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoriesDatabase get() {
    return provideCategoriesDatabase(applicationProvider.get());
  }

  public static CategoriesDIModule_ProvideCategoriesDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new CategoriesDIModule_ProvideCategoriesDatabaseFactory(applicationProvider);
  }

  public static CategoriesDatabase provideCategoriesDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(CategoriesDIModule.INSTANCE.provideCategoriesDatabase(application));
  }
}
