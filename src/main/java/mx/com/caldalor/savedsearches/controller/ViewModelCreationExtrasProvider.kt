/*
 * Supplies CreationExtras for creating a view model: the producer's result when a producer is
 * given, otherwise the activity's default extras.
 */
package mx.com.caldalor.savedsearches.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
    ):()->CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
    }
}
