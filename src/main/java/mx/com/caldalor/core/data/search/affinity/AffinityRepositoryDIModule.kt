/*
 * Binds AffinityRepositoryImpl as the AffinityRepository for injection, so the whole app shares
 * one instance within the singleton component.
 */
package mx.com.caldalor.core.data.search.affinity

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface AffinityRepositoryDIModule {
  @Singleton @Binds fun bindAffinityRepository(impl: AffinityRepositoryImpl): AffinityRepository
}
