/*
 * Hilt binding that supplies JobSearchRepository wherever SearchRepository is injected from the
 * singleton component.
 */
package mx.com.caldalor.core.data.search

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SearchRepositoryDIModule {
    @Binds
    fun bindJobSearchRepository(impl: JobSearchRepository): SearchRepository
}
