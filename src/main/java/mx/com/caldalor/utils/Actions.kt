/*
 * String action labels plus three Int share codes; each const val is inlined where it is used, so
 * changing a string changes every use, while renaming the constant does not.
 */
package mx.com.caldalor.utils

object Actions {
    const val AUTHENTICATE: String = "authenticate"
    const val CREATE: String = "create"
    const val LOGIN_ATTEMPT: String = "login_attempt"
    const val SEARCH: String = "search"
    const val REDIRECT: String = "redirect"
    const val CLICK: String = "click"
    /**
     * The value is the Spanish cancelar, the same string as GAEvents.RESUME_ACTION_CANCEL.
     */
    const val CANCEL: String = "cancelar"
    const val SEND: String = "send"
    const val NEW_CV_FLOW: String = "new-cv-flow"
    const val IMPRESION: String = "impresion"
    const val SALARY: String = "salary"
    const val SHARE: String = "share"
    const val SERP_IMPRESSION: String = "serp_impression"
    const val ORDER: String = "sort"
    const val SET_FAVORITE: String = "set_favorite"
    const val ACTION_SHARE: Int = 2000
    const val ACTION_SHARE_OCCM: Int = 2003
    const val ACTION_SHARE_SIMILARS: Int = 2004
}
