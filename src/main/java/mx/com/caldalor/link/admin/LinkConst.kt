/*
 * Action codes and URL fragments shared by the link classes. The codes overlap across groups:
 * ACCOUNT_CONFIRM and ACTION_NO_INTERNET are both 1, SEARCH_JOB_ID and ACTION_VALIDATE_CHELL_URL
 * are both 2, and SEARCH_LINK_ID and ACTION_LOGIN_WITH_TOKEN are both 3. A receiver therefore has
 * to know which group a code comes from.
 */
package mx.com.caldalor.link.admin

//ACTIONS
const val ACTION_NO_INTERNET = 1
const val ACTION_VALIDATE_CHELL_URL = 2
const val ACTION_LOGIN_WITH_TOKEN = 3
const val ACTION_OPEN_JOB = 4
const val ACTION_ERROR_LINK = 5
const val ACTION_ERROR_LOGOUT = 6
const val ACTION_SET_SEARCH = 7
const val ACTION_SET_RESUME = 8


//links
const val EMPTY_VALUE = ""
const val SEARCH_JOB_ID = 2
const val SEARCH_LINK_ID = 3
const val DEFAULT_NUMBER_VALUE = 0
const val KEYWORD_SCHOLAR = "becario practicas"
/**
 * LinkAdmin matches the paths as case-sensitive substrings.
 */
const val ACCOUNT_CONFIRM_REGEX_UPERCASE = "Cuenta/Activar"
const val SEARCH_JOB_ID_REGEX_UPERCASE = "Empleo/Oferta"
const val SEARCH_JOBS_HALF_TIME = "empleos/medio-tiempo"
const val SEARCH_JOBS_SCHOLAR = "empleos/becario-practicas"
const val SEARCH_JOB_ID_REGEX = "empleo/oferta"
const val ACCOUNT_CONFIRM_REGEX = "cuenta/activar"
const val ACCOUNT_CONFIRM = 1
/**
 * LinkAdmin removes the whole prefix, trailing slash included, to leave the account token.
 */
const val ACCOUNT_CONFIRM_REPLACE_HTTPS = "https://www.jobboard.example/Cuenta/Activar/"
const val ACCOUNT_CONFIRM_REPLACE = "http://www.jobboard.example/Cuenta/Activar/"
