package mx.com.caldalor.core.database.candidate;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks LocalDataModule for a LocalData using the provider's current Context. The result
 * passes through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class LocalDataModule_ProvideLocalDataFactory implements Factory<LocalData> {
  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvideLocalDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalData get() {
    return provideLocalData(contextProvider.get());
  }

  public static LocalDataModule_ProvideLocalDataFactory create(
      Provider<Context> contextProvider) {
    return new LocalDataModule_ProvideLocalDataFactory(contextProvider);
  }

  public static LocalData provideLocalData(Context context) {
    return Preconditions.checkNotNullFromProvides(LocalDataModule.INSTANCE.provideLocalData(context));
  }
}
