/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, as a function
 * object.
 */
package mx.com.caldalor.savedsearches.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity):()->ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
