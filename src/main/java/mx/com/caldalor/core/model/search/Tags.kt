/*
 * Parcelable tag flags for a search result, mapped from JSON keys by Gson.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class Tags(
	@SerializedName("lessthan20")
	val lessthan20: String?,
	@SerializedName("isverified")
	val isVerified: Boolean = false
) : Parcelable {
	/**
	 * Prints the JSON form, with the keys "lessthan20" and "isverified".
	 */
	override fun toString(): String {
	    return Gson().toJson(this)
	}
}
