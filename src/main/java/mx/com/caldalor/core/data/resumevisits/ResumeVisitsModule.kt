/*
 * Tells Hilt to supply ResumeVisitsRepositoryImpl wherever a ResumeVisitsRepository is injected,
 * within the app-wide singleton component.
 */
package mx.com.caldalor.core.data.resumevisits

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface ResumeVisitsModule {

    @Binds
    fun bindResumeVisitsRepository(resumeVisitsRepositoryImpl: ResumeVisitsRepositoryImpl): ResumeVisitsRepository
}
