/*
 * Supplies coroutine dispatchers. Each provider is tagged with the Dispatcher annotation, so the
 * IO and unconfined dispatchers, both plain CoroutineDispatcher, can be told apart.
 */
package mx.com.caldalor.core.network.di

import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersModule {

    @Dispatcher(applicationDispatcher = AppDispatcher.IO)
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Dispatcher(applicationDispatcher = AppDispatcher.UNCONFINED)
    fun providesUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
