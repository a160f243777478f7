/*
 * Tells Hilt to supply CategoriesRepositoryImpl wherever CategoriesRepository is injected within
 * SingletonComponent; @Binds itself adds no scope.
 */
package mx.com.caldalor.core.data.categories

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CategoriesDiModule {

    @Binds
    fun bindCategoriesRepository(
        impl: CategoriesRepositoryImpl
    ): CategoriesRepository
}
