/*
 * Wraps an owner-producing lambda and calls it anew each time it is invoked.
 */
package mx.com.caldalor.jobapplying.controller

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
