/*
 * String labels that cover search and suggestion sources, account-flow states, result words and
 * the platform name android. Four DIRECT_ values are another constant's value with direct_ in
 * front; for example, direct_abe_search sits beside abe_search.
 */
package mx.com.caldalor.utils

object Origin {
    const val OCC: String = "occ"
    const val GOOGLE: String = "google"
    const val SUGGESTIONS_MJR: String = "suggestions_mjr"
    const val SUGGESTIONS_M2L: String = "suggestions_m2l"
    const val DIRECT_SUGGESTIONS_M2L: String = "direct_suggestions_m2l"
    const val DIRECT_SUGGESTIONS_MJR: String = "direct_suggestions_mjr"
    const val DIRECT_SEARCH: String = "direct_search"
    const val DIRECT_SEARCH_RECENT: String = "direct_search_recent"
    const val DIRECT_ABE_SEARCH: String = "direct_abe_search"
    const val ABE_SEARCH: String = "abe_search"
    /**
     * SEARCH and LOGIN_ATTEMPT match Actions.SEARCH and Actions.LOGIN_ATTEMPT string for string.
     */
    const val SEARCH: String = "search"
    const val RECENT_SEARCHES: String = "recent_searches_all"
    const val LOGIN_ATTEMPT: String = "login_attempt"
    const val ERROR_ACCOUNT_CREATED: String = "error_account_created"
    const val ATTEMPT_ACCOUNT_CREATED: String = "attempt_account_created"
    const val NEW_ACCOUNT_CREATE: String = "new_account_created"
    const val CREDENTIALS: String = "credentials"
    const val SUCCESS: String = "success"
    const val NOT_SUCCESS: String = "not_success"
    const val LOCATION_KM: String = "location_?"
    const val OS: String = "android"
}
