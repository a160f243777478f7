/*
 * Returns the activity's ViewModelStore when invoked, so view models are scoped to that activity.
 */
package mx.com.caldalor.savedsearches.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider (private val activity: ComponentActivity):()->ViewModelStore{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
