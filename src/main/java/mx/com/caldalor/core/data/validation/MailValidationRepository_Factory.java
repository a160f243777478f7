/*
 * Supplies MailValidationRepository instances for Dagger. It stores providers for a NetworkClient
 * and a CoroutineDispatcher and reads them lazily.
 */
package mx.com.caldalor.core.data.validation;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class MailValidationRepository_Factory implements Factory<MailValidationRepository> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MailValidationRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No caching: each call fetches fresh values from both providers and constructs a separate
   * repository.
   */
  @Override
  public MailValidationRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static MailValidationRepository_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MailValidationRepository_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers. It takes the concrete network client and
   * dispatcher in the order the repository constructor requires.
   */
  public static MailValidationRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new MailValidationRepository(network, dispatcher);
  }
}
