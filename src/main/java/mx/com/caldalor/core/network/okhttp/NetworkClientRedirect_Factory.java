/*
 * Supplies NetworkClientRedirect objects: create wraps an OkHttpClient provider and a Gson
 * provider, and each get call fetches one of each and builds a fresh client through newInstance,
 * which also serves callers that already hold both dependencies.
 */
package mx.com.caldalor.core.network.okhttp;

import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkClientRedirect_Factory implements Factory<NetworkClientRedirect> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkClientRedirect_Factory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkClientRedirect get() {
    // Arguments go in constructor order, client first and then gson; no instance is kept between
    // calls.
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkClientRedirect_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkClientRedirect_Factory(clientProvider, gsonProvider);
  }

  public static NetworkClientRedirect newInstance(OkHttpClient client, Gson gson) {
    return new NetworkClientRedirect(client, gson);
  }
}
