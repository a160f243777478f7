/*
 * Names a measure and lists its results. The list may be null.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

data class Similar(

	@SerializedName("measure_name")
	val measureName: String = "",

	@SerializedName("results")
	val results: List<ResultsItem>?
)
