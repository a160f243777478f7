/*
 * Supplies NetworkClient objects the same way: it stores OkHttpClient and Gson providers, and each
 * get call resolves both and builds a new client through newInstance.
 */
package mx.com.caldalor.core.network.okhttp;

import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkClient_Factory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkClient get() {
    // Both providers are queried anew on each call, so any reuse of the client or Gson is up to
    // the providers themselves.
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkClient_Factory(clientProvider, gsonProvider);
  }

  public static NetworkClient newInstance(OkHttpClient client, Gson gson) {
    return new NetworkClient(client, gson);
  }
}
