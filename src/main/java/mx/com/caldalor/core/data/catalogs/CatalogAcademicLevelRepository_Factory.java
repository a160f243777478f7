/*
 * Builds CatalogAcademicLevelRepository objects for Dagger from two stored providers, an Android
 * Context and a coroutine dispatcher. get() resolves both and passes them through newInstance to
 * the constructor.
 */
package mx.com.caldalor.core.data.catalogs;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CatalogAcademicLevelRepository_Factory implements Factory<CatalogAcademicLevelRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CatalogAcademicLevelRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CatalogAcademicLevelRepository get() {
    // Each call queries both providers afresh and constructs a new repository, so two calls yield
    // two distinct repository objects even if the providers hand back the same Context.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static CatalogAcademicLevelRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CatalogAcademicLevelRepository_Factory(contextProvider, dispatcherProvider);
  }

  public static CatalogAcademicLevelRepository newInstance(Context context,
      CoroutineDispatcher dispatcher) {
    return new CatalogAcademicLevelRepository(context, dispatcher);
  }
}
