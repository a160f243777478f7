/*
 * Implements a Dagger Factory for TermsRepositoryImpl, taking a network client provider and a
 * coroutine dispatcher provider. get draws one value from each provider, network first, and passes
 * them to newInstance. newInstance calls the constructor directly. create builds the factory from
 * the two providers.
 */
package mx.com.caldalor.core.data.account.terms;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TermsRepositoryImpl_Factory implements Factory<TermsRepositoryImpl> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TermsRepositoryImpl_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call constructs a new repository, and any sharing comes from the providers.
   */
  @Override
  public TermsRepositoryImpl get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static TermsRepositoryImpl_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TermsRepositoryImpl_Factory(networkProvider, dispatcherProvider);
  }

  public static TermsRepositoryImpl newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new TermsRepositoryImpl(network, dispatcher);
  }
}
