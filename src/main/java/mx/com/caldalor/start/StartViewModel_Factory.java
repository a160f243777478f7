/*
 * Builds StartViewModel instances for Dagger from a categories repository provider and a coroutine
 * dispatcher provider. Each get() reads both providers and passes their values to newInstance(),
 * which calls the constructor. create() is a static alternative to the constructor and takes the
 * arguments in the same order.
 */
package mx.com.caldalor.start;

import javax.inject.Provider;

import mx.com.caldalor.core.data.categories.CategoriesRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StartViewModel_Factory(Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StartViewModel get() {
    // Nothing is cached: every call constructs a new StartViewModel.
    return newInstance(categoriesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static StartViewModel_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StartViewModel_Factory(categoriesRepositoryProvider, dispatcherProvider);
  }

  public static StartViewModel newInstance(CategoriesRepository categoriesRepository,
      CoroutineDispatcher dispatcher) {
    return new StartViewModel(categoriesRepository, dispatcher);
  }
}
