/*
 * Sealed screen states: an animation that greets by username, or resume-creation and
 * job-application results that both carry a name, email and uuid.
 */
package mx.com.caldalor.kratos.success

sealed class SuccessState {
    data class CreateResume(
        val name: String,
        val email: String,
        val uuid: String
    ) : SuccessState()

    data class SuccessAnimation(val username: String) : SuccessState()

    data class ApplyJobAd(
        val name: String,
        val email: String,
        val uuid: String
    ) : SuccessState()
}
