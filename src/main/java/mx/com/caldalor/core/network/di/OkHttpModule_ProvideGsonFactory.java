/*
 * Supplies the Gson instance from OkHttpModule to the dependency graph through one stateless
 * shared factory.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class OkHttpModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // Each get asks the module again and rejects a null result.
    return provideGson();
  }

  public static OkHttpModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final OkHttpModule_ProvideGsonFactory INSTANCE = new OkHttpModule_ProvideGsonFactory();
  }
}
