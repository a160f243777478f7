/*
 * Requests COUNT role suggestions for the typed text from SuggestionRolesRepository. The role
 * names reach the view as SuggestionItem entries on the main thread.
 */
package mx.com.caldalor.resume20.experience

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.data.suggest.SuggestionRolesRepository
import mx.com.caldalor.core.network.okhttp.NetworkClient

/** Asks the roles service (the program's [SuggestionRolesRepository]) and gives the view the roles, on the main thread. */
class ExperiencePresenterImpl(private val activity: Activity, private val view: ExperienceView) : ExperiencePresenter {

    private var lookUp: Job? = null

    override fun requestSuggestions(text: String) {
        // Cancelling the previous look-up first keeps results for older text from reaching the
        // view after those for newer text.
        lookUp?.cancel()
        // Each call launches in a fresh MainScope, so the Job stored in lookUp is the only handle
        // kept for cancelling it.
        lookUp = MainScope().launch {
            SuggestionRolesRepository(NetworkClient.instance(), Dispatchers.IO)
                .requestSuggestions(text, COUNT)
                .catch { emit(SuggestRolesResult.NoFound) }
                .collect { result ->
                    if (activity.isFinishing) return@collect
                    // A failed request becomes NoFound through catch, and any result other than
                    // Success yields an empty list, so the view is still called with no roles.
                    val roles = (result as? SuggestRolesResult.Success)?.suggests.orEmpty()
                    view.showSuggestions(roles.map { SuggestionItem(it.role) })
                }
        }
    }

    private companion object {
        const val COUNT = "5"
    }
}
