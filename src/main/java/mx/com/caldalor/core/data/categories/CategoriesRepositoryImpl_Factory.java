/*
 * Produces CategoriesRepositoryImpl for Dagger from six providers: two DAOs, catalog preferences,
 * a network client, a Context and a dispatcher. The constructor and create only store them. get()
 * resolves all six and forwards them to newInstance, the one place that calls the repository
 * constructor.
 */
package mx.com.caldalor.core.data.categories;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.database.dao.CategoriesDao;
import mx.com.caldalor.core.database.dao.SubCategoriesDao;
import mx.com.caldalor.core.database.preferences.CatalogPreferences;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  /**
   * Fields follow the same order as the parameters of the constructor, create and newInstance, so
   * adding a dependency means extending all of them and the newInstance call inside get()
   * together.
   */
  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<SubCategoriesDao> subCategoriesDaoProvider;

  private final Provider<CatalogPreferences> catalogPreferencesProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CategoriesRepositoryImpl_Factory(Provider<CategoriesDao> categoriesDaoProvider,
      Provider<SubCategoriesDao> subCategoriesDaoProvider,
      Provider<CatalogPreferences> catalogPreferencesProvider,
      Provider<NetworkClient> networkProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.subCategoriesDaoProvider = subCategoriesDaoProvider;
    this.catalogPreferencesProvider = catalogPreferencesProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    // Providers are called left to right, once each per get(). A null provider throws
    // NullPointerException only here, since the constructor never checks them.
    return newInstance(categoriesDaoProvider.get(), subCategoriesDaoProvider.get(), catalogPreferencesProvider.get(), networkProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static CategoriesRepositoryImpl_Factory create(
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<SubCategoriesDao> subCategoriesDaoProvider,
      Provider<CatalogPreferences> catalogPreferencesProvider,
      Provider<NetworkClient> networkProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CategoriesRepositoryImpl_Factory(categoriesDaoProvider, subCategoriesDaoProvider, catalogPreferencesProvider, networkProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Static, so code outside Dagger can build the repository from already resolved objects without
   * wrapping them in providers.
   */
  public static CategoriesRepositoryImpl newInstance(CategoriesDao categoriesDao,
      SubCategoriesDao subCategoriesDao, CatalogPreferences catalogPreferences,
      NetworkClient networkClient, Context context, CoroutineDispatcher dispatcher) {
    return new CategoriesRepositoryImpl(categoriesDao, subCategoriesDao, catalogPreferences, networkClient, context, dispatcher);
  }
}
