/*
 * Maps numeric error codes to string resource ids for showing messages. getError looks a code up
 * and falls back to the general service error, and getErrors exposes the whole table. Several
 * codes share one message, and unknown codes never fail.
 */
package mx.com.caldalor.kratos

import mx.com.caldalor.R

object KratosErrorCatalog {

    const val PASSWORD_SIZE_ERROR = 0
    const val REQUIRED_DATA_ERROR = 4000001
    const val PASSWORD_UNSAFE_ERROR = 4000005
    const val PASSWORD_NO_SECURITY = 4000034
    const val CODE_TO_MAIL_ERROR = 1080001
    const val EMAIL_ALREADY_REGISTERED_ERROR = 4000007
    const val EMAIL_ALREADY_REGISTERED_ERROR2 = 4000027
    const val INCORRECT_DATA_ERROR = 4000006
    const val SOCIAL_LOGIN_ALREADY_REGISTERED_ERROR = 5000027
    const val GENERIC_ERROR = -1
    const val EMAIL_EMPTY_ERROR = 6
    const val EMAIL_FORMAT_ERROR = 7
    const val PASSWORD_EMPTY_ERROR = 8
    const val FIRST_NAME_EMPTY_ERROR = 9
    const val LAST_NAME_EMPTY_ERROR = 10
    const val VERIFY_DATA_ERROR = 11

    /**
     * Both EMAIL_ALREADY_REGISTERED codes share one string, as do PASSWORD_UNSAFE_ERROR and
     * PASSWORD_NO_SECURITY. GENERIC_ERROR maps to the same string as the fallback.
     */
    private val errors = mapOf<Int, Int>(
        GENERIC_ERROR to R.string.service_error_general,
        PASSWORD_SIZE_ERROR to R.string.password_size_error,
        EMAIL_EMPTY_ERROR to R.string.error_email_required,
        EMAIL_FORMAT_ERROR to R.string.error_invalid_email,
        PASSWORD_EMPTY_ERROR to R.string.password_required,
        FIRST_NAME_EMPTY_ERROR to R.string.error_first_name_required,
        LAST_NAME_EMPTY_ERROR to R.string.error_verify,
        VERIFY_DATA_ERROR to R.string.error_verify_data,
        PASSWORD_UNSAFE_ERROR to R.string.password_security,
        CODE_TO_MAIL_ERROR to R.string.error_verify_code,
        EMAIL_ALREADY_REGISTERED_ERROR to R.string.error_exists_email_chanel,
        EMAIL_ALREADY_REGISTERED_ERROR2 to R.string.error_exists_email_chanel,
        INCORRECT_DATA_ERROR to R.string.error_wrong_data,
        REQUIRED_DATA_ERROR to R.string.o365_error_empty,
        SOCIAL_LOGIN_ALREADY_REGISTERED_ERROR to R.string.error_right_data,
        PASSWORD_NO_SECURITY to R.string.password_security
    )

    fun getError(errorCode: Int): Int {
        // An unmapped code, for example 12, returns R.string.service_error_general, the same as
        // GENERIC_ERROR.
        return errors.getOrElse(errorCode) { R.string.service_error_general }
    }

    fun getErrors(): Map<Int, Int> {
        // Returns the same map instance on every call.
        return errors
    }
}
