/*
 * Supplies a SubCategoriesDao by asking the provider for a CategoriesDatabase on each get() and
 * passing it to CategoriesDIModule.INSTANCE.provideSubCategoriesDao. create() builds the factory
 * from a provider, and the static method can be called without one. A null module result fails in
 * checkNotNullFromProvides with a NullPointerException.
 */
package mx.com.caldalor.core.database.categories;

import javax.inject.Provider;

import mx.com.caldalor.core.database.dao.SubCategoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesDIModule_ProvideSubCategoriesDaoFactory implements Factory<SubCategoriesDao> {
  private final Provider<CategoriesDatabase> categoriesDatabaseProvider;

  public CategoriesDIModule_ProvideSubCategoriesDaoFactory(
      Provider<CategoriesDatabase> categoriesDatabaseProvider) {
    this.categoriesDatabaseProvider = categoriesDatabaseProvider;
  }

  @Override
  public SubCategoriesDao get() {
    return provideSubCategoriesDao(categoriesDatabaseProvider.get());
  }

  public static CategoriesDIModule_ProvideSubCategoriesDaoFactory create(
      Provider<CategoriesDatabase> categoriesDatabaseProvider) {
    return new CategoriesDIModule_ProvideSubCategoriesDaoFactory(categoriesDatabaseProvider);
  }

  public static SubCategoriesDao provideSubCategoriesDao(CategoriesDatabase categoriesDatabase) {
    return Preconditions.checkNotNullFromProvides(CategoriesDIModule.INSTANCE.provideSubCategoriesDao(categoriesDatabase));
  }
}
