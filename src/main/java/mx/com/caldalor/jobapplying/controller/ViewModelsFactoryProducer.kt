/*
 * Picks the ViewModelProvider.Factory. The lazily resolved owner's default factory is used when
 * the owner provides one, and the fragment's default factory otherwise.
 */
package mx.com.caldalor.jobapplying.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return when {
            // For example, an owner that does not implement HasDefaultViewModelProviderFactory
            // falls to the else branch and gets the fragment's factory.
            owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
