package mx.com.caldalor.core.data.account.terms;

import P8.a_2;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Holds two fields and builds nothing until get is called.
 */
public final class TermsRepositoryImpl_Factory implements b_2<TermsRepositoryImpl> {
  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public TermsRepositoryImpl_Factory(a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TermsRepositoryImpl get() {
    // Each call fetches both values again and returns a new repository. Nothing is cached.
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static TermsRepositoryImpl_Factory create(a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    return new TermsRepositoryImpl_Factory(networkProvider, dispatcherProvider);
  }

  public static TermsRepositoryImpl newInstance(NetworkClient network,
      H_2 dispatcher) {
    // The constructor order is network, then dispatcher.
    return new TermsRepositoryImpl(network, dispatcher);
  }
}
