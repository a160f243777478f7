/*
 * Starts the screen's background work in viewModelScope, so each job is cancelled when the
 * ViewModel is cleared. The two load methods pass raw resource ids to CategoriesRepository and
 * collect the returned flows. The tracking method sends a fixed "public_home" screen event on the
 * injected IO dispatcher.
 */
package mx.com.caldalor.start

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class StartViewModel constructor(
    private val categoriesRepository: CategoriesRepository,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    // Arguments are raw resource ids; emitted results are discarded
    fun loadCategories() = viewModelScope.launch {
        // The flow runs only while it is collected, so the empty collect is what drives the
        // repository work.
        categoriesRepository.setDataCategories(R.raw.categories).collect {}
    }

    fun loadSubCategories() = viewModelScope.launch {
        categoriesRepository.setDataSubCategories(R.raw.subcategories).collect {}
    }
    /**
     * Only the activity's simple class name is read, and that happens inside the coroutine.
     */
    fun sendScreenTracking(activity: Activity) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(activity.javaClass.simpleName, GTMScreenParams(screenName = "public_home", sendPixl = true, sendPiano = true))
    }
}
