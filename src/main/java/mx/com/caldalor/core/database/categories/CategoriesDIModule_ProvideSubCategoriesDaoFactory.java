package mx.com.caldalor.core.database.categories;

import P8.a_2;

import mx.com.caldalor.core.database.dao.SubCategoriesDao;

import y7.b_2;
import y7.d_2;

/**
 * The DAO is taken from the database the provider returns. Repeated get() calls reuse one database
 * only if that provider keeps a single instance.
 */
public final class CategoriesDIModule_ProvideSubCategoriesDaoFactory implements b_2<SubCategoriesDao> {
  private final a_2<CategoriesDatabase> categoriesDatabaseProvider;

  public CategoriesDIModule_ProvideSubCategoriesDaoFactory(
      a_2<CategoriesDatabase> categoriesDatabaseProvider) {
    this.categoriesDatabaseProvider = categoriesDatabaseProvider;
  }

  @Override
  public SubCategoriesDao get() {
    return provideSubCategoriesDao(categoriesDatabaseProvider.get());
  }

  public static CategoriesDIModule_ProvideSubCategoriesDaoFactory create(
      a_2<CategoriesDatabase> categoriesDatabaseProvider) {
    return new CategoriesDIModule_ProvideSubCategoriesDaoFactory(categoriesDatabaseProvider);
  }

  public static SubCategoriesDao provideSubCategoriesDao(CategoriesDatabase categoriesDatabase) {
    return d_2.d(CategoriesDIModule.INSTANCE.provideSubCategoriesDao(categoriesDatabase));
  }
}
