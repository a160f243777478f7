/*
 * Dagger module binding GPTRoleRepository to its injectable GPTRoleRepositoryImp implementation.
 */
package mx.com.caldalor.core.data.gpt

import dagger.Binds
import dagger.Module

@Module
interface GPTRoleDIModule {

    @Binds
    fun bindGPTRoleRepository(
        impl: GPTRoleRepositoryImp
    ): GPTRoleRepository
}
