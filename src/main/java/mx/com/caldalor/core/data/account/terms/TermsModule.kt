/*
 * Hilt module, installed in the singleton component, that supplies TermsRepositoryImpl wherever
 * TermsRepository is injected.
 */
package mx.com.caldalor.core.data.account.terms

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TermsModule {

    @Binds
    fun bindTermsRepository(
        impl: TermsRepositoryImpl
    ): TermsRepository
}
