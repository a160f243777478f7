/*
 * Tells Hilt to supply ApplyRepositoryImp wherever ApplyRepository is injected, in the
 * application-wide component.
 */
package mx.com.caldalor.core.data.apply

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ApplyDI {

    @Binds
    fun bindsApplyRepository(
        impl: ApplyRepositoryImp
    ): ApplyRepository
}
