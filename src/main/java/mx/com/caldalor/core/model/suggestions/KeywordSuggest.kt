/*
 * Wraps a nullable list of keyword strings that Gson reads from the data key. The list is written
 * to and read from an Android Parcel as one string list through the CREATOR companion field.
 */
package mx.com.caldalor.core.model.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeywordSuggest(@SerializedName("data") val data: ArrayList<String>?)
	: Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(data)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<KeywordSuggest> {
		override fun createFromParcel(parcel: Parcel): KeywordSuggest {
			// Mirrors writeStringList, so a null list written to the parcel comes back as null.
			return KeywordSuggest(parcel.createStringArrayList())
		}

		override fun newArray(size: Int): Array<KeywordSuggest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<KeywordSuggest> = Creator()
	}

}
