/*
 * Builds the NetworkClient for the dependency graph from an OkHttpClientFactory that its provider
 * supplies at each get; OkHttpModule does the building.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

public final class OkHttpModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  private final Provider<OkHttpModule.OkHttpClientFactory> okHttpClientFactoryProvider;

  public OkHttpModule_ProvideNetworkClientFactory(Provider<OkHttpModule.OkHttpClientFactory> okHttpClientFactoryProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public NetworkClient get() {
    return provideNetworkClient(okHttpClientFactoryProvider.get());
  }

  public static OkHttpModule_ProvideNetworkClientFactory create(Provider<OkHttpModule.OkHttpClientFactory> okHttpClientFactoryProvider) {
    // Unlike the argument-free factories, each create makes a new instance, since this one holds a
    // provider.
    return new OkHttpModule_ProvideNetworkClientFactory(okHttpClientFactoryProvider);
  }

  public static NetworkClient provideNetworkClient(OkHttpModule.OkHttpClientFactory okHttpClientFactory) {
    // checkNotNullFromProvides turns a null from the module into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideNetworkClient(okHttpClientFactory));
  }
}
