/*
 * Exposes the activity's view-model store as a no-argument function, resolved from the activity on
 * each call.
 */
package mx.com.caldalor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
