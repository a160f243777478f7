/*
 * Hilt module in the singleton component that wires up the preferences layer. It supplies the
 * app-wide DataStore from the application context and binds each preferences interface to its
 * repository class. provideDataStore is scoped as a singleton and returns the Context.dataStore
 * delegate, so every injected DataStore is the same instance.
 */
package mx.com.caldalor.core.database.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PreferencesModule {

    /**
     * Provides functions live in the companion object because the module class is abstract to hold
     * the Binds methods.
     */
    companion object {
        @Provides
        @Singleton
        fun provideDataStore(
            @ApplicationContext context: Context,
        ): DataStore<Preferences> = context.dataStore
    }

    /**
     * Binds creates no instance; it only maps the interface to the class, which Hilt must be able
     * to construct itself.
     */
    @Binds
    abstract fun favoritesPreferencesRepository(
        impl: FavoritesPreferencesRepository,
    ): FavoritesPreferences

    @Binds
    abstract fun appliesPreferencesRepository(
        impl: AppliesPreferencesRepository,
    ): AppliesPreferences

    @Binds
    abstract fun tokenPreferencesRepository(
        impl: TokenPreferencesRepository,
    ): TokenPreferences

    @Binds
    abstract fun catalogPreferencesRepository(
        impl: CatalogPreferencesRepository,
    ): CatalogPreferences
}
