/*
 * Keeps a Compose-observable list of job ads similar to a given one, and replaces its items by
 * position as the user acts on them. Loading empties the list, then calls the similar-jobs
 * repository on the IO dispatcher, which fills the list through a callback. Favorite toggling and
 * applied checks read and replace items by index, so each index must still be within the list
 * after the latest load. Click and impression events build a key-sorted map and pass it to
 * tracking.
 */
package mx.com.caldalor.similars.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.jobapplying.model.LeadsSimilarJobRepository
import mx.com.caldalor.jobapplying.model.SimilarJobData
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.similars.toJobAd
import mx.com.caldalor.utilities.ModelResultCallback
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.util.TreeMap

class SimilarJobAdsViewModel(
    @param:Dispatcher(AppDispatcher.IO)
    private val dispatcherIO: CoroutineDispatcher,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    /**
     * This is snapshot state, so clears, additions and index replacements all reach observers;
     * every other method reads it by position.
     */
    val similarJobAds = mutableStateListOf<JobAd>()

    /**
     * Returns the launched job so callers can join or cancel it; the list is cleared first so
     * results from an earlier id never stay mixed with new ones.
     */
    fun loadSimilarJobAds(id: Int): Job {
        return viewModelScope.launch {
            similarJobAds.clear()
            loadSimilarJobAds(id.toString())
        }
    }

    /**
     * The list is filled only inside the callback; the value returned is the one getSimilarJobs
     * returns, not the converted list.
     */
    private suspend fun loadSimilarJobAds(jobId: String): ModelResult {
        return withContext(
                context = dispatcherIO,
                block = {
                    LeadsSimilarJobRepository.getInstance()
                            .getSimilarJobs(App.appContext, jobId, object : ModelResultCallback {
                                override fun onModelResult(result: ModelResult) {
                                    // With any other result code the list stays empty, because the
                                    // caller cleared it before this request.
                                    if (result.resultCode == "OK") {
                                        try {
                                            // Only entries of the expected type are kept
                                            val simJobDataAds = (result.result as ArrayList<*>)
                                                    .filterIsInstance<SimilarJobData>()

                                            val similarsJobAd = simJobDataAds.map {
                                                it.toJobAd()
                                            }
                                            similarJobAds.addAll(similarsJobAd)

                                        } catch (e: Exception) {
                                            // A failed cast or conversion throws before addAll,
                                            // and the clear still leaves the list empty.
                                            similarJobAds.clear()

                                        }
                                    }

                                }
                            })
                })
    }

    /**
     * isFavorite is the item's current state: true removes it from favorites, false adds it. Each
     * emitted result sets the flag to true only for Inserted, so any other result shows the item
     * as not a favorite.
     */
    fun addOrRemoveFavorite(origin: String, isFavorite: Boolean, currentIndex: Int) = viewModelScope.launch {
        val resultFlow = if (isFavorite) {
            // The repository removes by an array of FavoriteJobAd, so a placeholder that carries
            // only the job id is built.
            favoriteRepository.removeFavorites(listOf(FavoriteJobAd(false, false, JobAd()).apply {
                jobAd.id = similarJobAds[currentIndex].id
            }).toTypedArray())
        } else {
            favoriteRepository.addFavorite(similarJobAds[currentIndex].id)
        }

        // On a flow error the item is replaced with its previous favorite state.
        resultFlow.catch {
            similarJobAds[currentIndex] = similarJobAds[currentIndex].copy(isFavorite = isFavorite)
        }.collect { result ->
            similarJobAds[currentIndex] = similarJobAds[currentIndex].copy(
                    isFavorite = (result is FavoriteJobAdsResult.Inserted))
        }
    }

    /**
     * Looks up the applied state in local persistence by job id and replaces the item at index
     * with a copy that holds it.
     */
    fun checkApply(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        val id = similarJobAds[index].id

        similarJobAds[index] = similarJobAds[index].copy(
                isApplied = MyApplicationsPersistence(App.appContext).isApplied(id))
    }

    /**
     * Click event: the label tells post-apply suggestions from similar jobs, and a missing
     * companyId is sent as an empty string.
     */
    fun sendClickEvent(jobAd: JobAd, isPostApply: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        val dataLayer = TreeMap<String, String>()
        dataLayer["type"] = "clic"
        dataLayer["k_action"] = "clic"
        dataLayer["k_label"] = if (isPostApply) "sugerida_job" else "similar_job"
        dataLayer["k_scrn"] = "bottom"
        dataLayer["k_jobid"] = jobAd.id.toString()
        dataLayer["k_recruiter"] = jobAd.companyId ?: ""
        dataLayer["k_is_verify"] = jobAd.isVerified.toString()
        dataLayer["k_section"] = "jobdetail"
        dataLayer["k_isConfidential"] = jobAd.isConfidential.toString()
        AWSTracking.sendCTREvent(dataLayer)
    }

    /**
     * Same fields as the click event, with impression as type and action, plus k_bottom set to
     * true.
     */
    fun sendImpressionEvent(jobAd: JobAd, isPostApply: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        val dataLayer = TreeMap<String, String>()
        dataLayer["type"] = "impression"
        dataLayer["k_action"] = "impression"
        dataLayer["k_label"] = if (isPostApply) "sugerida_job" else "similar_job"
        dataLayer["k_scrn"] = "bottom"
        dataLayer["k_jobid"] = jobAd.id.toString()
        dataLayer["k_recruiter"] = jobAd.companyId ?: ""
        dataLayer["k_is_verify"] = jobAd.isVerified.toString()
        dataLayer["k_section"] = "jobdetail"
        dataLayer["k_isConfidential"] = jobAd.isConfidential.toString()
        dataLayer["k_bottom"] = "true"
        AWSTracking.sendCTREvent(dataLayer)

    }
}
