package mx.com.caldalor.core.database.categories;

import P8.a_2;

import mx.com.caldalor.core.database.dao.CategoriesDao;

import y7.b_2;
import y7.d_2;

/**
 * The DAO comes from whatever CategoriesDatabase the provider yields. DAO and database therefore
 * share one instance only when that provider reuses its database.
 */
public final class CategoriesDIModule_ProvideCategoriesDaoFactory implements b_2<CategoriesDao> {
  private final a_2<CategoriesDatabase> categoriesDatabaseProvider;

  public CategoriesDIModule_ProvideCategoriesDaoFactory(
      a_2<CategoriesDatabase> categoriesDatabaseProvider) {
    this.categoriesDatabaseProvider = categoriesDatabaseProvider;
  }

  @Override
  public CategoriesDao get() {
    return provideCategoriesDao(categoriesDatabaseProvider.get());
  }

  public static CategoriesDIModule_ProvideCategoriesDaoFactory create(
      a_2<CategoriesDatabase> categoriesDatabaseProvider) {
    return new CategoriesDIModule_ProvideCategoriesDaoFactory(categoriesDatabaseProvider);
  }

  public static CategoriesDao provideCategoriesDao(CategoriesDatabase categoriesDatabase) {
    return d_2.d(CategoriesDIModule.INSTANCE.provideCategoriesDao(categoriesDatabase));
  }
}
