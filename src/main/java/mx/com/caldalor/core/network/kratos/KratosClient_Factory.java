/*
 * Builds KratosClient objects for the injector: get asks the stored KratosService provider for a
 * service on every call and passes it to newInstance, so no client is cached here.
 */
package mx.com.caldalor.core.network.kratos;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KratosClient_Factory implements Factory<KratosClient> {
  private final Provider<KratosService> serviceProvider;

  public KratosClient_Factory(Provider<KratosService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public KratosClient get() {
    return newInstance(serviceProvider.get());
  }

  public static KratosClient_Factory create(Provider<KratosService> serviceProvider) {
    return new KratosClient_Factory(serviceProvider);
  }

  public static KratosClient newInstance(KratosService service) {
    return new KratosClient(service);
  }
}
