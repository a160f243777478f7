/*
 * Hilt module installed in the singleton component. Each @Binds method maps a suggestion
 * repository interface to its injectable implementation, so a request for the interface, such as
 * SkillsRepository, receives the matching class, such as SuggestionSkillsRepository.
 */
package mx.com.caldalor.core.data.suggest

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SuggestionsModule {
    @Binds
    fun bindSkillsRepository(impl: SuggestionSkillsRepository): SkillsRepository

    @Binds
    fun bindLocationRepository(
        impl: SuggestionLocationRepository
    ): LocationRepository

    @Binds
    fun bindEducationRepository(
        impl: SuggestionEducationRepository
    ): EducationRepository

    @Binds
    fun bindKeywordRepository(
        impl: SuggestionKeywordRepository
    ): KeywordRepository

    @Binds
    fun bindRolesRepository(
        impl: SuggestionRolesRepository
    ): RolesRepository

    @Binds
    fun bindExpertiseRepository(
        impl: SuggestionExpertiseRepository
    ): ExpertiseRepository
}
