/*
 * Carries a job ads result with its context: the legacy ads, the search, the A/B test name and
 * description, the total document count, the expanded flag and a list of core JobAd items.
 * @Parcelize generates the Parcelable code, so every property must itself be parcelable.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.search.model.Search

@Parcelize
data class ModelResultJobAd(
        var list: MutableList<JobAds>?,
        var search: Search?,
        var abTestName: String?,
        var abTestDescription: String?,
        var totalDocs: String?,
        var expanded: Boolean,
        var jobAdList : MutableList<JobAd> = mutableListOf()
) : Parcelable {
        /**
         * Starts an empty result for a search: an empty ads list, empty strings, expanded false
         * and an empty jobAdList.
         */
        constructor(search: Search) : this(
                ArrayList<JobAds>(),
                search,
                "",
                "",
                "",
                false
        )

        /**
         * Same defaults, but first wraps a core Search in this module's Search through its
         * constructor.
         */
        constructor(search: mx.com.caldalor.core.model.search.Search) : this(
                ArrayList<JobAds>(),
                Search(search),
                "",
                "",
                "",
                false
        )
}
