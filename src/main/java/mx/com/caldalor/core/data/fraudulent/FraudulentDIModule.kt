/*
 * Binds the repository interface to its network-backed implementation for Dagger injection.
 */
package mx.com.caldalor.core.data.fraudulent

import dagger.Binds
import dagger.Module

@Module
interface FraudulentDIModule {

    @Binds
    fun bindFraudulentRepository(impl: JobAdFraudulentRepository): FraudulentRepository
}
