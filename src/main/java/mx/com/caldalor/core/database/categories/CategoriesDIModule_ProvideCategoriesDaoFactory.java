/*
 * Supplies a CategoriesDao by asking the provider for a CategoriesDatabase on each get() and
 * passing it to CategoriesDIModule.INSTANCE.provideCategoriesDao. The static provideCategoriesDao
 * lets callers skip the provider. checkNotNullFromProvides turns a null module result into a
 * NullPointerException instead of handing it to callers.
 */
package mx.com.caldalor.core.database.categories;

import javax.inject.Provider;

import mx.com.caldalor.core.database.dao.CategoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesDIModule_ProvideCategoriesDaoFactory implements Factory<CategoriesDao> {
  private final Provider<CategoriesDatabase> categoriesDatabaseProvider;

  public CategoriesDIModule_ProvideCategoriesDaoFactory(
      Provider<CategoriesDatabase> categoriesDatabaseProvider) {
    this.categoriesDatabaseProvider = categoriesDatabaseProvider;
  }

  @Override
  public CategoriesDao get() {
    return provideCategoriesDao(categoriesDatabaseProvider.get());
  }

  public static CategoriesDIModule_ProvideCategoriesDaoFactory create(
      Provider<CategoriesDatabase> categoriesDatabaseProvider) {
    return new CategoriesDIModule_ProvideCategoriesDaoFactory(categoriesDatabaseProvider);
  }

  public static CategoriesDao provideCategoriesDao(CategoriesDatabase categoriesDatabase) {
    return Preconditions.checkNotNullFromProvides(CategoriesDIModule.INSTANCE.provideCategoriesDao(categoriesDatabase));
  }
}
