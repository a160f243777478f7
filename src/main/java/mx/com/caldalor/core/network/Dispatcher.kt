/*
 * Runtime-retained annotation that marks which AppDispatcher a provider function returns.
 */
package mx.com.caldalor.core.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
internal annotation class Dispatcher(val applicationDispatcher: AppDispatcher)
