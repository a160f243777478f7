/*
 * Holds a chosen location's id, type, city, state and display label, each defaulting to empty
 * text, and passes it between Android components through a Parcel. writeToParcel and
 * createFromParcel must keep the same five-string order, because a Parcel is read back
 * sequentially.
 */
package mx.com.caldalor.core.model.suggestions

import android.os.Parcel
import android.os.Parcelable

data class LocationSuggestResult(
	val id: String = "",
	val type: String = "",
	val cityName: String = "",
	val stateName: String = "",
	val label: String = ""
)  : Parcelable {

	/**
	 * createFromParcel reads the strings in this order: id, type, cityName, stateName, label.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
		parcel.writeString(cityName)
		parcel.writeString(stateName)
		parcel.writeString(label)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<LocationSuggestResult> {
		override fun createFromParcel(parcel: Parcel): LocationSuggestResult {
			return LocationSuggestResult(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<LocationSuggestResult?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocationSuggestResult> = Creator()
	}
}
