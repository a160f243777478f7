/*
 * Binds CatalogAcademicLevelRepository as the AcademicLevelRepository implementation within
 * SingletonComponent, so injections of the interface receive it.
 */
package mx.com.caldalor.core.data.catalogs

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface CatalogsModule {

    @Binds
    fun bindAcademicLevelRepository(impl: CatalogAcademicLevelRepository): AcademicLevelRepository

}
