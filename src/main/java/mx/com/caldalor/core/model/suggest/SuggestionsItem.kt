/*
 * Models one suggestion read by Gson, with an id, name and nullable campus list, and presents
 * itself by name alone.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionsItem(
	@field:SerializedName("rueId")
	val rueId: String = "",

	@field:SerializedName("campus")
	val campus: List<CampusItem>?,

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("id")
	val id: String = "--"
) : Parcelable {
	/**
	 * Any string conversion of an item yields only its name instead of the data-class field
	 * listing.
	 */
	override fun toString(): String = name
}
