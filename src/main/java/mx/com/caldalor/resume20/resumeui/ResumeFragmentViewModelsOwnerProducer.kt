/*
 * Calls the wrapped owner producer on every invoke, without caching the owner it returns.
 */
package mx.com.caldalor.resume20.resumeui

import androidx.lifecycle.ViewModelStoreOwner

class ResumeFragmentViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
