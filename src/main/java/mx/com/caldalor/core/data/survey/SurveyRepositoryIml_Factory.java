/*
 * Builds SurveyRepositoryIml objects for Dagger from a NetworkClient provider and a
 * CoroutineDispatcher provider. Both are resolved only when get is invoked.
 */
package mx.com.caldalor.core.data.survey;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SurveyRepositoryIml_Factory implements Factory<SurveyRepositoryIml> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SurveyRepositoryIml_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Reads both providers and passes their values to newInstance in network-then-dispatcher order.
   * A new repository is created on every call.
   */
  @Override
  public SurveyRepositoryIml get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static way to get the factory from two providers without calling its constructor directly.
   */
  public static SurveyRepositoryIml_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SurveyRepositoryIml_Factory(networkProvider, dispatcherProvider);
  }

  public static SurveyRepositoryIml newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SurveyRepositoryIml(network, dispatcher);
  }
}
