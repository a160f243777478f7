/*
 * Names counters and one histogram as string constants. Most groups come as a triple: a full name,
 * a bare key, and a param label. Each full name is its key with candidates_android_ in front. The
 * param repeats the key in the first request group and is readable text elsewhere. The apply group
 * and REQUEST_TIME have only full names, with no key or param.
 */
package mx.com.caldalor.core.network.utils

object Counter {
    /**
     * TOTAL_KEY and TOTAL_PARAM hold the same string, as do the SUCCESS and ERROR pairs below.
     */
    const val TOTAL_KEY = "total_request_counter"
    const val TOTAL_PARAM = "total_request_counter"
    const val SUCCESS_KEY = "success_request_counter"
    const val SUCCESS_PARAM = "success_request_counter"
    const val ERROR_KEY = "errors_request_counter"
    const val ERROR_PARAM = "errors_request_counter"
    /**
     * Each full name here is its key with a prefix, e.g. success_request_counter becomes
     * candidates_android_success_request_counter.
     */
    const val REQUEST_SUCCESS = "candidates_android_success_request_counter"
    const val REQUEST_ERROR = "candidates_android_errors_request_counter"
    const val REQUEST_TOTAL = "candidates_android_total_request_counter"
    const val JOB_DETAIL = "candidates_android_jobDetail_counter"
    const val JOB_DETAIL_KEY = "jobDetail_counter"
    const val JOB_DETAIL_PARAM = "JobDetail number"
    // search
    const val SEARCH_TOTAL = "candidates_android_total_search_counter"
    const val SEARCH_TOTAL_KEY = "total_search_counter"
    const val SEARCH_TOTAL_PARAM = "Total search number"
    const val SEARCH_SUCCESS = "candidates_android_success_search_counter"
    const val SEARCH_SUCCESS_KEY = "success_search_counter"
    const val SEARCH_SUCCESS_PARAM = "Success search number"
    const val SEARCH_ERROR = "candidates_android_error_search_counter"
    const val SEARCH_ERROR_KEY = "error_search_counter"
    const val SEARCH_ERROR_PARAM = "Errors error number"
    /**
     * The key spells noJobsFounds, so it does not equal Constant.NO_JOBS_FOUND or
     * ErrorTelemetry.JOBS_NOT_FOUND.
     */
    const val SEARCH_NOT_FOUND = "candidates_android_noJobsFounds_search_counter"
    const val SEARCH_NOT_FOUND_KEY = "noJobsFounds_search_counter"
    const val SEARCH_NOT_FOUND_PARAM = "NoJobsFounds search number"
    // apply
    const val APPLY_TOTAL = "candidates_android_total_apply_counter"
    const val APPLY_SUCCESS = "candidates_android_success_apply_counter"
    const val APPLY_ERROR = "candidates_android_errors_apply_counter"
    const val APPLY_REDIRECT = "candidates_android_redirections_apply_counter"
    // request
    const val REQUEST_TIME = "candidates_android_time_duration_request_histogram"
    // login
    const val LOGIN_TOTAL = "candidates_android_total_login_counter"
    const val LOGIN_TOTAL_KEY = "total_login_counter"
    const val LOGIN_TOTAL_PARAM = "Total login number"
    const val LOGIN_SUCCESS = "candidates_android_success_login_counter"
    const val LOGIN_SUCCESS_KEY = "success_login_counter"
    const val LOGIN_SUCCESS_PARAM = "Success login number"
    const val LOGIN_ERROR = "candidates_android_error_login_counter"
    const val LOGIN_ERROR_KEY = "error_login_counter"
    const val LOGIN_ERROR_PARAM = "Errors login number"
}
