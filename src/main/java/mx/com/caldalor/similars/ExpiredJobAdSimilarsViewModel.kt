/*
 * Drives a screen of similar job ads through one state flow that every operation writes to:
 * loading, a list, an error, favorite changes and a reset. Similar-job requests go to
 * LeadsSimilarJobRepository on the IO dispatcher. Their answers come back through one shared
 * callback, which filters the list and publishes it. Favorite add and remove collect the favorite
 * repository's flow, mirror success into FavoritePersistence and publish the row position. Because
 * list results and favorite events share the same flow, each new value replaces the last one, and
 * resetState replaces it with Nonce.
 */
package mx.com.caldalor.similars

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mx.com.caldalor.App
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.jobapplying.model.LeadsSimilarJobRepository
import mx.com.caldalor.jobapplying.model.SimilarJobData
import mx.com.caldalor.utilities.ModelResultCallback
import mx.com.caldalor.utils.tagManager.AWSTracking

class ExpiredJobAdSimilarsViewModel(
    private val favoriteRepository: FavoriteRepository,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher,
) : ViewModel() {
    // Persistencia de los observables que se desean mostrar en pantalla
    private val _similarsState: MutableStateFlow<ExpiredJobAdSimilarsState> =
        MutableStateFlow(ExpiredJobAdSimilarsState.Loading)
    val similarsState: Flow<ExpiredJobAdSimilarsState> = _similarsState

    /**
     * Both load paths report here. When the result code is "OK", only SimilarJobData items are
     * kept, so a list of three with one other item yields Success with two. An empty filtered
     * list, any other code, or any exception (such as a failed cast when result is not an
     * ArrayList) publishes Error.
     */
    private val modelResultCallback = object : ModelResultCallback {
        override fun onModelResult(result: ModelResult) {
            try {
                if ("OK" == result.resultCode) {
                    val similarResults = result.result as java.util.ArrayList<*>
                    val similar = arrayListOf<SimilarJobData>()
                    similarResults.forEach {
                        if (it is SimilarJobData)
                            similar.add(it)
                    }
                    if (similar.isNullOrEmpty()) {
                        _similarsState.value = ExpiredJobAdSimilarsState.Error
                    }else{
                        _similarsState.value = ExpiredJobAdSimilarsState.Success(similar)
                    }
                } else {
                    _similarsState.value = ExpiredJobAdSimilarsState.Error
                }
            } catch (e: Exception) {
                Print.d("Error: ${e.message}")
                _similarsState.value = ExpiredJobAdSimilarsState.Error
            }
        }
    }

    /**
     * The state is set by the callback, not by this call's return value, which is discarded.
     */
    private suspend fun getSimilarsBySearch(jobTitle: String){
            withContext(Dispatchers.IO) {
                return@withContext LeadsSimilarJobRepository.getInstance().getSimilarBySearch(jobTitle, modelResultCallback)
            }
    }

    /**
     * The returned ModelResult is ignored by getJobAdSimilars; the screen only sees what the
     * callback publishes.
     */
    private suspend fun loadSimilar(jobId: String): ModelResult? {
        return withContext(Dispatchers.IO) {
            LeadsSimilarJobRepository.getInstance().getSimilarJobs(
                App.appContext,
                jobId,
                modelResultCallback
            )
        }
    }

    fun addFavorite(
        jobAdId: Int,
        position: Int,
    ) = viewModelScope.launch {
        // On each emission, Inserted stores the ID locally and reports the position, so the screen
        // can update that row. Any other result publishes FavoriteError with a fixed code and an
        // empty message.
        favoriteRepository.addFavorite(jobAdId).collect {
            if (it is FavoriteJobAdsResult.Inserted) {
                FavoritePersistence(App.appContext).addFavorite(jobAdId)
                _similarsState.value =
                    ExpiredJobAdSimilarsState.FavoriteInserted(position = position)
            } else {
                _similarsState.value =
                    ExpiredJobAdSimilarsState.FavoriteError("UNV", "")
            }
        }
    }

    fun getExpiredJobAdSimilars(jobTitle: String) = viewModelScope.launch {
        _similarsState.value = ExpiredJobAdSimilarsState.Loading
        getSimilarsBySearch(jobTitle)

    }

    /**
     * Unlike getExpiredJobAdSimilars, this does not publish Loading first, so the previous state
     * stays until the callback fires.
     */
    fun getJobAdSimilars(jobId: String) = viewModelScope.launch {
        loadSimilar(jobId)
    }

    fun removeFavorite(
        jobAdId: Int,
        position: Int,
    ) = viewModelScope.launch {
        // This mirrors addFavorite, except that only Deleted counts as success.
        favoriteRepository.removeFavorite(jobAdId).collect {
            if (it is FavoriteJobAdsResult.Deleted) {
                FavoritePersistence(App.appContext).removeFavorite(jobAdId)
                _similarsState.value =
                    ExpiredJobAdSimilarsState.FavoriteRemoved(position)
            } else {
                _similarsState.value =
                    ExpiredJobAdSimilarsState.FavoriteError("UNV", "")
            }
        }
    }

    fun resetState() = viewModelScope.launch {
        _similarsState.value = ExpiredJobAdSimilarsState.Nonce
    }

    /**
     * This runs on the injected IO dispatcher, whereas the load paths use Dispatchers.IO directly.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }
}
