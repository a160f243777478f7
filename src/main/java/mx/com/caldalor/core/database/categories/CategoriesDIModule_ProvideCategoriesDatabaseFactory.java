package mx.com.caldalor.core.database.categories;

import P8.a_2;

import android.app.Application;

import y7.b_2;
import y7.d_2;

/**
 * Takes the Application rather than a shorter-lived Context. Each get() asks the module again, and
 * no instance is cached here.
 */
public final class CategoriesDIModule_ProvideCategoriesDatabaseFactory implements b_2<CategoriesDatabase> {
  private final a_2<Application> applicationProvider;

  public CategoriesDIModule_ProvideCategoriesDatabaseFactory(
      a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoriesDatabase get() {
    return provideCategoriesDatabase(applicationProvider.get());
  }

  public static CategoriesDIModule_ProvideCategoriesDatabaseFactory create(
      a_2<Application> applicationProvider) {
    return new CategoriesDIModule_ProvideCategoriesDatabaseFactory(applicationProvider);
  }

  public static CategoriesDatabase provideCategoriesDatabase(Application application) {
    return d_2.d(CategoriesDIModule.INSTANCE.provideCategoriesDatabase(application));
  }
}
