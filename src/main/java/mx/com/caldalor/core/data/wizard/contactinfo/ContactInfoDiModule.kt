/*
 * Hilt singleton-component module that binds ContactInfoRepository to ContactInfoRepositoryImpl,
 * so callers depend on the interface while Hilt supplies the implementation.
 */
package mx.com.caldalor.core.data.wizard.contactinfo

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ContactInfoDiModule {
    @Binds
    fun bindContactInfoRepository(
        impl: ContactInfoRepositoryImpl
    ): ContactInfoRepository
}
