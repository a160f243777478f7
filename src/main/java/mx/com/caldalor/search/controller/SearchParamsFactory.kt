package mx.com.caldalor.search.controller

import com.google.gson.Gson
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.model.Search

/**
 * The search of the older results screen as its filters stand in the preferences (arg_q,
 * arg_loc, arg_place, arg_lat, arg_lon, arg_categ, arg_smin, arg_smax, arg_jtype, arg_date,
 * arg_order, current_location and filtros).
 */
class SearchParamsFactory {

    companion object {

        /** Job type ids of the catalog (1 full time … 4 permanent) and the search field each sets. */
        private val JOB_TYPES = mapOf("1" to "tft", "2" to "tpt", "3" to "tc", "4" to "tp")

        fun create(): Search {
            val fields = linkedMapOf(
                "q" to pref("arg_q"),
                "loc" to pref("arg_loc"),
                "placeid" to pref("arg_place"),
                "lat" to pref("arg_lat"),
                "lon" to pref("arg_lon"),
                "categoria" to pref("arg_categ"),
                "smin" to pref("arg_smin"),
                "smax" to pref("arg_smax"),
                "tm" to pref("arg_date"),
                "sort" to pref("arg_order"),
                "ratio" to pref("current_location"),
                "filters" to pref("filtros"),
            )
            JOB_TYPES.values.forEach { fields[it] = "" }
            JOB_TYPES[pref("arg_jtype")]?.let { fields[it] = "true" }
            return Gson().fromJson(Gson().toJson(fields), Search::class.java)
        }

        private fun pref(key: String): String = Utils.getPreferenceString(key)
    }
}
