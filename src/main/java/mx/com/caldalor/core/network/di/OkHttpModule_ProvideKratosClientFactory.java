/*
 * Builds a KratosClient for the dependency graph by passing a KratosService from its provider to
 * OkHttpModule.provideKratosClient.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mx.com.caldalor.core.network.kratos.KratosClient;
import mx.com.caldalor.core.network.kratos.KratosService;

public final class OkHttpModule_ProvideKratosClientFactory implements Factory<KratosClient> {
  private final Provider<KratosService> kratosServiceProvider;

  public OkHttpModule_ProvideKratosClientFactory(Provider<KratosService> kratosServiceProvider) {
    this.kratosServiceProvider = kratosServiceProvider;
  }

  @Override
  public KratosClient get() {
    // The service is fetched from the provider at each get, not at construction, so the factory
    // holds only the provider.
    return provideKratosClient(kratosServiceProvider.get());
  }

  public static OkHttpModule_ProvideKratosClientFactory create(Provider<KratosService> kratosServiceProvider) {
    return new OkHttpModule_ProvideKratosClientFactory(kratosServiceProvider);
  }

  public static KratosClient provideKratosClient(KratosService kratosService) {
    // A null client from the module throws here.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideKratosClient(kratosService));
  }
}
