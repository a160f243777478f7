/*
 * Supplies the ViewModel factory. It uses the owner's default factory when the owner has one, and
 * otherwise the given fragment's default factory. The Lazy owner is resolved on the first invoke.
 */
package mx.com.caldalor.resume20.resumeui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ResumeFragmentViewModelsFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else thisViewModels.defaultViewModelProviderFactory
        }
}
