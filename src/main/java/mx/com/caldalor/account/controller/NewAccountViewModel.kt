/*
 * Runs email validation through the repository and exposes the outcome as a nullable StateFlow for
 * the screen to observe.
 */
package mx.com.caldalor.account.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.validation.ValidationRepository
import mx.com.caldalor.core.data.validation.ValidationResult

class NewAccountViewModel(
    private val repository: ValidationRepository
) : ViewModel() {

    /**
     * null means no result yet or a check is in progress.
     */
    private val _state = MutableStateFlow<NewAccountState?>(null)
    val state: StateFlow<NewAccountState?> = _state

    /**
     * Returns the launched Job; each call starts a new collection of the repository flow.
     */
    fun validateEmail(mail: String) = viewModelScope.launch {
        repository.validateEmail(mail)
            .onStart {
                // Resets to null first, so a repeated identical result such as Success counts as a
                // new value to collectors; StateFlow drops equal consecutive values.
                _state.value = null
            }.catch {
                // Any exception from the flow is reported as Success, so a failed check does not
                // stop the user.
                _state.value = NewAccountState.Success
            }.collect { res ->
                when(res) {
                    is ValidationResult.Error -> {
                        _state.value = NewAccountState.Error(res.response)
                    }
                    ValidationResult.Success -> {
                        _state.value = NewAccountState.Success
                    }
                }
            }
    }
}
