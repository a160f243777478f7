/*
 * Hilt binding that supplies SavedSearchRepositoryImpl wherever SavedSearchRepository is injected
 * from the singleton component.
 */
package mx.com.caldalor.core.data.savedsearch

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SavedSearchDiModule {

    @Binds
    fun bindSavedSearchRepository(
        impl: SavedSearchRepositoryImpl,
    ): SavedSearchRepository
}
