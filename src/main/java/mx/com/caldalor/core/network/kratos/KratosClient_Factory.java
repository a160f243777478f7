package mx.com.caldalor.core.network.kratos;

import P8.a_2;

import y7.b_2;

/**
 * Builds a KratosClient. Each get() asks the service provider again and always constructs a new
 * client.
 */
public final class KratosClient_Factory implements b_2<KratosClient> {
  private final a_2<KratosService> serviceProvider;

  public KratosClient_Factory(a_2<KratosService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public KratosClient get() {
    return newInstance(serviceProvider.get());
  }

  public static KratosClient_Factory create(a_2<KratosService> serviceProvider) {
    return new KratosClient_Factory(serviceProvider);
  }

  public static KratosClient newInstance(KratosService service) {
    return new KratosClient(service);
  }
}
