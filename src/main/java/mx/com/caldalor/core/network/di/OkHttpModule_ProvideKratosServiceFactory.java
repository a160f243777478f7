/*
 * Builds the KratosService from a RetrofitFactory that its provider supplies. OkHttpModule does
 * the building; this class only passes the input in.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mx.com.caldalor.core.network.kratos.KratosService;

public final class OkHttpModule_ProvideKratosServiceFactory implements Factory<KratosService> {
  private final Provider<OkHttpModule.RetrofitFactory> retrofitFactoryProvider;

  public OkHttpModule_ProvideKratosServiceFactory(Provider<OkHttpModule.RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public KratosService get() {
    // The RetrofitFactory is fetched on every get and then handed to the module.
    return provideKratosService(retrofitFactoryProvider.get());
  }

  public static OkHttpModule_ProvideKratosServiceFactory create(Provider<OkHttpModule.RetrofitFactory> retrofitFactoryProvider) {
    return new OkHttpModule_ProvideKratosServiceFactory(retrofitFactoryProvider);
  }

  public static KratosService provideKratosService(OkHttpModule.RetrofitFactory retrofitFactory) {
    // Throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideKratosService(retrofitFactory));
  }
}
