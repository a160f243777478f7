package mx.com.caldalor.core.data.account

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AccountModule {

    @Binds
    fun bindAccountRepository(
        impl: AccountActionRepository
    ): AccountRepository

    @Binds
    fun bindSessionRepository(
        impl: SessionRepositoryImp
    ): SessionRepository
}
