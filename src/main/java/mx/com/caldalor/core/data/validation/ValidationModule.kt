/*
 * Hilt module in the singleton component that binds ValidationRepository to
 * MailValidationRepository, so consumers inject only the interface.
 */
package mx.com.caldalor.core.data.validation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ValidationModule {
    @Binds
    fun bindValidationRepository(repository: MailValidationRepository): ValidationRepository
}
