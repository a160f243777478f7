package mx.com.caldalor.core.database.candidate;

import P8.a_2;

import android.content.Context;

import y7.b_2;
import y7.d_2;

/**
 * Each get() asks LocalDataModule for a LocalData using the provider's current Context. The result
 * passes through d_2.d before it is returned.
 */
public final class LocalDataModule_ProvideLocalDataFactory implements b_2<LocalData> {
  private final a_2<Context> contextProvider;

  public LocalDataModule_ProvideLocalDataFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalData get() {
    return provideLocalData(contextProvider.get());
  }

  public static LocalDataModule_ProvideLocalDataFactory create(
      a_2<Context> contextProvider) {
    return new LocalDataModule_ProvideLocalDataFactory(contextProvider);
  }

  public static LocalData provideLocalData(Context context) {
    return d_2.d(LocalDataModule.INSTANCE.provideLocalData(context));
  }
}
