/*
 * Hilt module, installed in the singleton component, that supplies ExtendedInfoRepositoryImpl
 * wherever ExtendedInfoRepository is injected.
 */
package mx.com.caldalor.core.data.manpower

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ExtendedInfoDiModule {
    @Binds
    fun bindExtendedInfoRepository(impl: ExtendedInfoRepositoryImpl): ExtendedInfoRepository
}
