/*
 * Sealed set of states: Error holds a message and TextGenerated a text, so an exhaustive when
 * needs no else.
 */
package mx.com.caldalor.wizard.experienceinfo

sealed interface GoalsState {
    data object Loading : GoalsState
    data class Error(val message: String) : GoalsState
    data class TextGenerated(val value: String) : GoalsState
    data object GettingBetter : GoalsState
    data object None : GoalsState
    data object Nonce : GoalsState
}
