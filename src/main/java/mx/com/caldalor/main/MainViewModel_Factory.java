/*
 * Builds MainViewModel instances for Dagger. The three providers are stored at construction. Each
 * get() call asks every provider for a value and passes the three values to newInstance, which
 * calls the MainViewModel constructor. create() is only a static way to build the factory. Nothing
 * is cached, so each get() returns a new view model.
 */
package mx.com.caldalor.main;

import javax.inject.Provider;

import mx.com.caldalor.core.data.files.FileRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MainViewModel_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are fetched and passed in constructor order: file repository, local data, then
    // dispatcher.
    return newInstance(fileRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static MainViewModel_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MainViewModel_Factory(fileRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static MainViewModel newInstance(FileRepository fileRepository, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new MainViewModel(fileRepository, localData, dispatcher);
  }
}
