/*
 * Keeps verification-related strings as constants: two plain identifiers, four PARAMETER_AWS_ keys
 * in _back and _front pairs, and ERROR_FRONT. ERROR_FRONT is a full Spanish sentence rather than a
 * key.
 */
package mx.com.caldalor.helper

object VerificationTacking {
    const val VERIFICATION = "verification"
    const val EMAIL_CODE = "email_code"
    const val PARAMETER_AWS_EMAIL_CODE_ERROR_BACK = "k_email_code_verification_error_back"
    const val PARAMETER_AWS_EMAIL_CODE_ERROR = "k_email_code_verification_error_front"
    const val PARAMETER_AWS_VERIFICATION_ERROR_BACK = "k_code_verification_error_back"
    const val PARAMETER_AWS_VERIFICATION_ERROR = "k_code_verification_error_front"
    const val ERROR_FRONT = "Los datos son incorrectos, por favor verifícalos e inténtalo de nuevo."
}
