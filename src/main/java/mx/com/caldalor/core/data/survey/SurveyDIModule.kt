/*
 * Hilt module in the singleton component that binds SurveyRepositoryIml as the implementation of
 * SurveyRepository.
 */
package mx.com.caldalor.core.data.survey

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SurveyDIModule {

    @Binds fun bindSurveyRepository(surveyRepositoryIml: SurveyRepositoryIml): SurveyRepository
}
