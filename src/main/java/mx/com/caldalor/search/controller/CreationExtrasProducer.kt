/*
 * Supplies CreationExtras by precedence: the explicit producer's result when a producer is given,
 * else the owner's default extras if the owner implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty; the lazy owner is resolved only when no producer is given.
 */
package mx.com.caldalor.search.controller

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
