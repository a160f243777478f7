/*
 * Creates ContactInfoRepositoryImpl for Dagger from injected NetworkClient and CoroutineDispatcher
 * providers. The providers stay in final fields until get runs.
 */
package mx.com.caldalor.core.data.wizard.contactinfo;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class ContactInfoRepositoryImpl_Factory implements Factory<ContactInfoRepositoryImpl> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContactInfoRepositoryImpl_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Reads both providers on every call and builds a new repository, so this class never hands back
   * an earlier instance.
   */
  @Override
  public ContactInfoRepositoryImpl get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static ContactInfoRepositoryImpl_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContactInfoRepositoryImpl_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Despite its name, the second parameter is a resolved CoroutineDispatcher value, not a
   * provider. get passes in the result of dispatcherProvider.get().
   */
  public static ContactInfoRepositoryImpl newInstance(NetworkClient network,
      CoroutineDispatcher dispatcherProvider) {
    return new ContactInfoRepositoryImpl(network, dispatcherProvider);
  }
}
