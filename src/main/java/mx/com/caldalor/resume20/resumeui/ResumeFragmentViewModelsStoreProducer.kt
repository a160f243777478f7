/*
 * Returns the owner's ViewModelStore. The Lazy owner is resolved on first use and reused after
 * that.
 */
package mx.com.caldalor.resume20.resumeui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ResumeFragmentViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
