/*
 * A sealed result holding either a name and email, a username only, or a payload-free singleton
 * Error.
 */
package mx.com.caldalor.core.data.kratos

sealed class SuccessRepositoryState {
    data class SuccessAnimationData(val name: String, val email: String) :
        SuccessRepositoryState()

    data class SuccessAnimation(val username: String) :
        SuccessRepositoryState()
    data object Error: SuccessRepositoryState()
}
