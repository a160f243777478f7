/*
 * Dagger factory that supplies the Preferences DataStore by passing the injected Context to
 * PreferencesModule.Companion.provideDataStore.
 */
package mx.com.caldalor.core.database.preferences;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context from its provider and calls the module method anew.
   */
  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(contextProvider.get());
  }

  /**
   * Static builder used in place of the constructor.
   */
  public static PreferencesModule_Companion_ProvideDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.Companion.provideDataStore(context));
  }
}
