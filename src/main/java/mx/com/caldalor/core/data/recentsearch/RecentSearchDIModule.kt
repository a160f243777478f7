/*
 * Hilt module in the singleton component that supplies RecentSearchRepositoryImpl whenever a
 * RecentSearchRepository is injected.
 */
package mx.com.caldalor.core.data.recentsearch

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RecentSearchDIModule {
    @Binds
    abstract fun bindRecentSearchRepository(
        recentSearchRepositoryImpl: RecentSearchRepositoryImpl
    ): RecentSearchRepository
}
