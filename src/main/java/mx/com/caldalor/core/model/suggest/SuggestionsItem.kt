package mx.com.caldalor.core.model.suggest

import B5.c_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionsItem(
	@field:c_2("rueId")
	val rueId: String = "",

	@field:c_2("campus")
	val campus: List<CampusItem>?,

	@field:c_2("name")
	val name: String = "",

	@field:c_2("id")
	val id: String = "--"
) : Parcelable {
	/**
	 * String form is only the name, empty by default; other fields are omitted.
	 */
	override fun toString(): String = name
}
