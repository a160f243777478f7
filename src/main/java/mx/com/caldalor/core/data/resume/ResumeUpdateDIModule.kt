/*
 * Hilt bindings in the singleton component that supply implementations for the resume reading and
 * resume updating repository interfaces.
 */
package mx.com.caldalor.core.data.resume

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ResumeUpdateDIModule {

    @Binds
    fun bindResumeDataRepository(impl: ApolloResumeDataRepository): ResumeDataRepository
    @Binds
    fun bindResumeUpdaterRepository(impl: ResumeUpdaterRepository): UpdaterRepository
}
