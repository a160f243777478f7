/*
 * Holds the parameter and header names used when building requests: query keys, search filters,
 * device registration fields and the Authorization header name. Several names share one value, so
 * the one chosen only changes readability. Values are sent exactly as written, including their
 * mixed case.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object Keys {
    const val ACTION: String = "action"
    const val TEXT: String = "text"
    const val VERSION: String = "version"
    const val COUNT: String = "count"
    const val SINCE_ID: String = "sinceid"
    const val USER_ID: String = "userid"
    const val DIRECTION: String = "direction"
    const val SEC: String = "sec"
    const val CONTENT_ID: String = "contentID"
    const val TO_NAME: String = "toname"
    const val TO: String = "to"
    /**
     * ARG_WORK_SPACE and ARG_FILTERS both hold "filtros", so either one produces the same
     * parameter.
     */
    const val ARG_WORK_SPACE: String = "filtros"
    const val COUNTRY_ID: String = "countryid"
    /**
     * LOC and SEARCH_LOCATION are both "loc". Likewise, SORT and SEARCH_SORT are both "sort", and
     * HITS and SEARCH_HITS are both "hits".
     */
    const val LOC: String = "loc"
    const val JOB_TYPE: String = "jobtype"
    const val ID: String = "id"
    const val SORT = "sort"
    const val USE_CACHE: String = "use_cache"
    const val STATE_ID: String = "stateid"
    const val GRANULARITY: String = "granularity"
    const val RANK: String = "rank"
    const val COUNT_ROWS: String = "countrows"
    const val COMPATIBILITY: String = "compatibility"
    const val LETTER_ID: String = "letterid"
    const val IDS: String = "ids"
    const val IDENTITY_ID: String = "identity_id"
    const val UTM_ORIGIN: String = "utm_origin"
    const val UTM_CHANNEL: String = "utm_channel"
    /**
     * DEVICE_ID is camel-cased as "deviceID", unlike the snake-cased device_* keys further down.
     */
    const val DEVICE_ID: String = "deviceID"
    const val UUID: String = "uuid"
    const val UI: String = "ui"
    const val CLIENT_FORMAT: String = "clientformat"
    const val FORMAT: String = "format"
    const val JOB_ID: String = "jobid"
    const val NEW_ACCOUNT: String = "new_account"
    const val ARG_SESSION_TOKEN: String = "st"
    const val ARG_SHOW_EXPIRED: String = "showexpired"
    const val SHOW_JOB_OFFERS: String = "showjoboffers"
    const val RESUME: String = "resume"
    const val RESUME_ID: String = "resumeid"
    const val ARG_FILTERS: String = "filtros"
    const val SKILLS: String = "skills"
    const val ARG_PREMIUM_JOB_ADS: String = "showpremium"
    const val TOKEN: String = "token"
    const val REFRESH_TOKEN: String = "refreshToken"
    const val PASSWORD: String = "password"
    const val SESSION_ID: String = "sessionid"
    const val PAGE_SIZE: String = "pagesize"
    const val HITS: String = "hits"
    const val TOP: String = "top"
    const val SEARCH_SORT: String = "sort"
    const val SEARCH_TR: String = "tr"
    const val SEARCH_BODY_TYPE: String = "bdtype"
    const val SEARCH_PAGE: String = "page"
    const val SEARCH_EXPAND: String = "expand"
    const val SEARCH_HITS: String = "hits"
  /**
   * The search keys are short codes, and several repeat values already defined among the general
   * keys above.
   */
  const val SEARCH_KEYWORD: String = "q"
  const val SEARCH_LOCATION: String = "loc"
  const val SEARCH_MIN_SALARY: String = "smin"
  const val SEARCH_MAX_SALARY: String = "smax"
  const val SEARCH_PLACE: String = "placeid"
    const val SEARCH_LONGITUDE: String = "lon"
    const val SEARCH_LATITUDE: String = "lat"
    const val SEARCH_CATEGORY: String = "categoria"
    const val SEARCH_RATIO: String = "ratio"
    const val SEARCH_TIME: String = "tm"
    const val SEARCH_SUB_CATEGORY: String = "fn"
    const val SEARCH_SHOW_SKILLS = "showskills"
    const val SEARCH_JOB_PART_TIME: String = "tpt"
    const val SEARCH_JOB_FULL_TIME: String = "tft"
    const val SEARCH_JOB_CONTRACT: String = "tc"
    const val SEARCH_JOB_PERMANENT: String = "tp"

  const val DOC_TYPE: String = "doctype"
  const val PAGER_ONLY: String = "pageronly"
  /**
   * This is an HTTP header name rather than a query key.
   */
  const val AUTHORIZATION: String = "Authorization"
  const val TOKEN_TYPE: String = "token_type"
  const val ALGORITHM: String = "algorithm"
  const val CHANNEL: String = "channel"
  const val PAGE_NUMBER: String = "pagenumber"
    const val FAVORITE_JOB_ID: String = "favjobid"
    const val REC_ID: String = "recid"
    const val JOB_ORIGIN: String = "joborigin"
  /**
   * DEVICE_UNIQUE_ID and DEVICE_UNIQUEID differ only by the underscore and are distinct keys.
   */
  const val DEVICE_UNIQUE_ID: String = "device_uniqueid"
  const val DEVICE_UNIQUEID: String = "deviceuniqueid"
  const val DEVICE_TOKEN: String = "device_token"
  const val DEVICE_TYPE: String = "device_type"
  const val OP_TYPE: String = "op_type"
  const val FILE_NAME: String = "filename"
  const val COMPANY_PROFILE_API_KEY = "YOUR_COMPANY_PROFILE_API_KEY"
    const val EXTENDED_INFORMATION: String = "extended_information"
    const val UPDATER: String = "updater"
    const val JOB_TITLE: String = "jobtitle"
    /**
     * Unlike its neighbours, this holds a value rather than a name; it is Parameters.ORDER_DATE
     * written as a string.
     */
    const val ORDER_BY_DATE: String = "2"
    const val FACETS: String = "f"
    const val OLD_LEGACY: String = "oldLegacy"
}
