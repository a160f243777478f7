/*
 * Hilt module, installed in the singleton component, that supplies SuggestionsRepositoryImpl
 * wherever SuggestionsRepository is injected.
 */
package mx.com.caldalor.core.data.suggestions

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(
    SingletonComponent::class
)
interface SuggestionsDiModule {
    /**
     * Binding implementation to interface for static known class
     */
    @Binds
    fun bindSuggestionsRepository(
        impl: SuggestionsRepositoryImpl
    ): SuggestionsRepository
}
