/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first invoke resolves the lazy, and
 * later calls reuse that owner.
 */
package mx.com.caldalor.search.controller

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
