package mx.com.caldalor.core.data.search.facets

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for facets binding.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FacetsDIModule {

    /**
     * Binds the [FacetsRepositoryImpl] to the [FacetsRepository] interface.
     */
    @Binds
    fun bindFacetsRepository(impl: FacetsRepositoryImpl): FacetsRepository
}
