/*
 * Tells Hilt to supply FavoriteJobsRepository wherever FavoriteRepository is injected, within the
 * application-wide singleton component.
 */
package mx.com.caldalor.core.data.favorite

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface FavoriteModule {

    @Binds
    fun bindFavoritesRepository(impl: FavoriteJobsRepository): FavoriteRepository
}
