/*
 * Carries response metadata that Gson reads from the size, recommender and candidate_id keys, and
 * parcels it as one int followed by two strings.
 */
package mx.com.caldalor.core.model.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
	@SerializedName("size")val size: Int = 0,
	@SerializedName("recommender") val recommender: String = "",
	@SerializedName("candidate_id")val candidateId: String = ""
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(size)
		parcel.writeString(recommender)
		parcel.writeString(candidateId)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Meta> {
		/**
		 * Reads in write order, the int first and then recommender and candidateId. Swapping the
		 * reads would move values into the wrong fields.
		 */
		override fun createFromParcel(parcel: Parcel): Meta {
			return Meta(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<Meta?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Meta> = Creator()
	}
}
