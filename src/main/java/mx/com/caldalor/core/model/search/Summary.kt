/*
 * Holds the summary block of a search response: server and build identifiers, A/B test labels,
 * origin IP, total document count, timing values and the nested Parameters. Gson maps each JSON
 * key named in SerializedName onto its property, and the class can be passed between Android
 * components as a Parcelable.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the parcel writing and reading for every constructor property, including the
 * nested Parameters.
 */
@kotlinx.parcelize.Parcelize
data class Summary(
	@SerializedName("server")
	val server: String = "",
	@SerializedName("totaldocs")
	val totaldocs: Int = 0,
	@SerializedName("x-api-abtest")
	val xApiAbtest: String = "",
	@SerializedName("qtime")
	val qtime: Int = 0,
	@SerializedName("elapsedtime_getjobad")
	val elapsedtimeGetjobad: Int = 0,
	@SerializedName("expanded")
	val expanded: Boolean = false,
	@SerializedName("x-api-abside")
	val xApiAbside: String = "",
	@SerializedName("totalelapsedtime")
	val totalelapsedtime: Int = 0,
	@SerializedName("dbtime")
	val dbtime: Int = 0,
	@SerializedName("build")
	val build: String = "",
	@SerializedName("timetosearch")
	val timetosearch: Int = 0,
	@SerializedName("ip_origin")
	val ipOrigin: String = "",
	@SerializedName("elapsedtime_dbtime")
	val elapsedtimeDbtime: Int = 0,
	@SerializedName("parameters")
	val parameters: Parameters,
	@SerializedName("elapsedtime_getjobs")
	val elapsedtimeGetjobs: Int = 0,
	@SerializedName("elapsedtimepremium")
	val elapsedtimepremium: Int = 0,
	@SerializedName("elapsedtime_setredis")
	val elapsedtimeSetredis: Int = 0,
	@SerializedName("elapsedtime_getredis")
	val elapsedtimeGetredis: Int = 0,
	@SerializedName("elapsedtime")
	val elapsedtime: Int = 0,
	@SerializedName("elapsedtime_getsimilars")
	val elapsedtimeGetsimilars: Int = 0
) : Parcelable {
	/**
	 * Serializes with a new Gson instance, so the text uses the JSON keys such as "totaldocs"
	 * rather than the Kotlin property names.
	 */
	override fun toString(): String {
		return Gson().toJson(this)
	}
}
