/*
 * Supplies view-model creation extras on demand, using the supplied producer when one exists and
 * otherwise the activity's defaults.
 */
package mx.com.caldalor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    /**
     * Both are read on each call, not at construction, so the activity's defaults are only touched
     * when a view model is actually created.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
