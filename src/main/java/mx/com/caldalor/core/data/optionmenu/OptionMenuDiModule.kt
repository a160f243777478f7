/*
 * Makes Hilt supply OptionMenuRepositoryImpl wherever OptionMenuRepository is injected within the
 * application-wide singleton component.
 */
package mx.com.caldalor.core.data.optionmenu

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface OptionMenuDiModule {
    @Binds
    fun bindOptionMenuRepository(
        impl: OptionMenuRepositoryImpl
    ): OptionMenuRepository
}
