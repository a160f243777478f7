package mx.com.caldalor.core.network.okhttp;

import P8.a_2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import y7.b_2;

/**
 * Builds a NetworkClientRedirect. Every get() reads both providers anew and constructs a fresh
 * instance, so nothing is cached here.
 */
public final class NetworkClientRedirect_Factory implements b_2<NetworkClientRedirect> {
  private final a_2<OkHttpClient> clientProvider;

  private final a_2<Gson> gsonProvider;

  public NetworkClientRedirect_Factory(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkClientRedirect get() {
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkClientRedirect_Factory create(a_2<OkHttpClient> clientProvider,
      a_2<Gson> gsonProvider) {
    return new NetworkClientRedirect_Factory(clientProvider, gsonProvider);
  }

  /**
   * Static so a caller that already holds a client and Gson can build one without providers.
   */
  public static NetworkClientRedirect newInstance(OkHttpClient client, Gson gson) {
    return new NetworkClientRedirect(client, gson);
  }
}
