/*
 * Hilt module installed in the singleton component, so every request for CompanyJobAdsRepository
 * receives a CompanyJobAdsRepositoryImp.
 */
package mx.com.caldalor.core.data.companyjobs

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CompanyJobAdsDIModule {

    @Binds
    fun bindCompanyJobAdsRepository(repositoryImp: CompanyJobAdsRepositoryImp): CompanyJobAdsRepository
}
