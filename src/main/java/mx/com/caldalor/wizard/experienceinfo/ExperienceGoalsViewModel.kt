/*
 * Generates goal text with AI from the request field, which callers set before calling
 * generateByAI. A request counter is kept in the "gpt_request" preference. Each call shows a
 * loading state, collects the repository flow and publishes the text or an error. resetState sets
 * the state to None.
 */
package mx.com.caldalor.wizard.experienceinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.gpt.GPTRoleRepository
import mx.com.caldalor.core.model.gpt.GPTRoleRequest
import mx.com.caldalor.helper.Utils

@HiltViewModel
class ExperienceGoalsViewModel @Inject constructor(
    private val gptRoleRepository: GPTRoleRepository
) : ViewModel(){

    private val _uiState = MutableStateFlow<GoalsState>(GoalsState.Nonce)
    val uiState: StateFlow<GoalsState> = _uiState

    var request = GPTRoleRequest()
    var numOfRequest = Utils.getPreferenceInt("gpt_request")

    /**
     * Example: a stored 0 is raised to 1, so Loading is shown. After the first result the counter
     * becomes 2, and later calls show GettingBetter.
     */
    fun generateByAI() = viewModelScope.launch {
        if (numOfRequest == 0) {
            numOfRequest += 1
        }

        _uiState.value = if (numOfRequest == 1) GoalsState.Loading else GoalsState.GettingBetter

        gptRoleRepository.generateDescription(request)
            .collect {
                // The counter is raised and saved once for each emitted result.
                numOfRequest +=1
                Utils.setPreference("gpt_request", numOfRequest)
                // An empty result becomes an Error with an empty message.
                if(it.isNotEmpty())
                    _uiState.value = GoalsState.TextGenerated(it)
                else
                    _uiState.value = GoalsState.Error("")
            }
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = GoalsState.None
    }
}
