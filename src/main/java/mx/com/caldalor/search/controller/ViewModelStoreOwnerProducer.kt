/*
 * Wraps an owner-producing function and calls it again on every invoke, returning whatever owner
 * it yields.
 */
package mx.com.caldalor.search.controller

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
