package mx.com.caldalor.core.network.okhttp;

import P8.a_2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import y7.b_2;

/**
 * Builds a NetworkClient. Each get() reads both providers again and returns a new instance; any
 * sharing comes from the providers.
 */
public final class NetworkClient_Factory implements b_2<NetworkClient> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  public NetworkClient_Factory(a_2<OkHttpClient> clientProvider, a_2<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkClient get() {
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkClient_Factory create(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider) {
    return new NetworkClient_Factory(clientProvider, gsonProvider);
  }

  public static NetworkClient newInstance(OkHttpClient client, Gson gson) {
    return new NetworkClient(client, gson);
  }
}
