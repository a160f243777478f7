/*
 * Saves a search through the repository and exposes the outcome as a nullable state: null means no
 * result yet, Saved means the flow emitted true, and NoSaved covers both a false emission and any
 * error caught in the flow.
 */
package mx.com.caldalor.wizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository

class WizardViewModel(
    private val savedSearchRepository: SavedSearchRepository
) : ViewModel() {
    private val _state: MutableStateFlow<WizardState?> = MutableStateFlow(null)
    val state: StateFlow<WizardState?>
        get() = _state

    fun saveSearch(
        search: String
    ) = viewModelScope.launch {
        savedSearchRepository.saveSearchWizard(
            search
        ).onStart {
            // Clears the previous result so that each call starts from null.
            _state.value = null
        }.catch { e ->
            _state.value = WizardState.NoSaved
        }.collect { saved ->
            _state.value = if (saved) {
                WizardState.Saved
            } else {
                WizardState.NoSaved
            }
        }
    }

}
