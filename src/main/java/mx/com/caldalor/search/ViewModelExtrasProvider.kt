/*
 * Returns creation extras from the given producer, or the activity's default extras when no
 * producer is given.
 */
package mx.com.caldalor.search

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.activity.ComponentActivity

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
