/*
 * Holds fixed values sent with requests, plus client-side limits. Most are strings ready for query
 * maps. SEARCH_LIMIT, ORDER_DATE, LAST_50_ITEMS and the two REQUESTS_LIMIT values are Int and need
 * converting before they can be used as query text.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object Parameters {
    const val JSON: String = "json"
    const val TRUE: String = "true"
    const val FALSE: String = "false"
    const val ZERO: String = "0"
    const val LOCATIONS: String = "locations"
    const val ALPHABETICAL: String = "alphabetical"
    const val LOCATIONS_STATE: String = "locations_state"
    const val COUNT: String = "count"
    /**
     * This is a comma-separated list of four levels, sent as one string.
     */
    const val GRANULARITY_TO_4: String = "1,2,3,4"
    const val COUNT_20: String = "20"
    const val COUNT_5: String = "5"
    const val VS: String = "VS"
  const val SEARCH_LIMIT = 30
    const val ORDER_DATE: Int = 2
    const val RESET_PASSWORD: String = "reset_password"
    const val UTM_ANDROID: String = "android"
    const val UTM_COMPANY: String = "searchbycompany"
    const val UTM_SERP: String = "serp"
    const val UTM_SIMILARS: String = "similars"
    const val VS_APPS: String = "vsapps"
    const val SEARCH_TR_VALUE: String = "1"
    /**
     * TRUE, SEARCH_DEFAULT_BOOLEAN and PREMIUM_JOB_ADS_BOOLEAN all hold "true".
     */
    const val SEARCH_DEFAULT_BOOLEAN: String = "true"
    const val SEARCH_RATIO_VALUE: String = "15"
    const val SEARCH_BODY_VALUE: String = "OCCM"
    const val LAST_50_ITEMS: Int = 50

    //KRATOS
  const val KRATOS_TRAID_OCC: String = "occ"
  const val KRATOS_TRAID_GOOGLE: String = "google"


    const val REQUESTS_LIMIT = 20

    const val REQUESTS_LIMIT_SUGGESTIONS = 50
    const val PREMIUM_JOB_ADS_BOOLEAN: String = "true"
}
