/*
 * Dagger module binding JobAdDetailRepository to the injectable JobAdDetailRepositoryImp
 * implementation.
 */
package mx.com.caldalor.core.data.jobad

import dagger.Binds
import dagger.Module

@Module
interface JobAdDetailDIModule {

    @Binds
    fun bindJobAdDetailRepository(
        impl: JobAdDetailRepositoryImp
    ): JobAdDetailRepository
}
