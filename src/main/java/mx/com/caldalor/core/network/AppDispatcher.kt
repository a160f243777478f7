/*
 * Names the coroutine dispatchers that the Dispatcher annotation can tag.
 */
package mx.com.caldalor.core.network

enum class AppDispatcher {
    IO,
    UNCONFINED
}
