package mx.com.caldalor.wizard.draft;

import P8.a_2;

import com.google.gson.Gson;

import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Creates DraftViewModel from a Gson instance, local data and an H_2 dispatcher. None of them is
 * fetched until get() runs.
 */
public final class DraftViewModel_Factory implements b_2<DraftViewModel> {
  private final a_2<Gson> gsonProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public DraftViewModel_Factory(a_2<Gson> gsonProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DraftViewModel get() {
    // All three dependencies are fetched again on each call, so every get() yields a separate
    // ViewModel.
    return newInstance(gsonProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static DraftViewModel_Factory create(a_2<Gson> gsonProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new DraftViewModel_Factory(gsonProvider, localDataProvider, dispatcherProvider);
  }

  public static DraftViewModel newInstance(Gson gson, LocalData localData,
      H_2 dispatcher) {
    return new DraftViewModel(gson, localData, dispatcher);
  }
}
