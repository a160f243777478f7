/*
 * Carries the fields of one tracking event and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the eighteen strings in declaration order, then a flag and
 * value for isFromBottom. createFromParcel must read them back in exactly that order, since a
 * Parcel holds no field names.
 */
package mx.com.caldalor.helper.models

import android.os.Parcel
import android.os.Parcelable

data class GMTEvent(
	val category: String? = "",
	val action: String? = "",
	val label: String? = "",
	val jobId: String? = "",
	val med: String? = "",
	val tec: String? = "",
	val idt: String? = "",
	val simVal: String? = "",
	val testName: String? = "",
	val testDescription: String? = "",
	val jobType: String? = "",
	val rank: String? = "",
	var utmSource: String? = "",
	var utmMedium: String? = "",
	var utmCampaign: String? = "",
	var isConfidential: String? = "",
	var isVerified: String? = "",
	val companyId: String? = "",
	val isFromBottom: Boolean? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<GMTEvent> {
		override fun createFromParcel(parcel: Parcel): GMTEvent {
			// Arguments are positional, so each readString call fills the constructor parameter in
			// the order writeToParcel wrote it; the last argument reads a presence flag, then
			// reads the boolean only when that flag is nonzero.
			return GMTEvent(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<GMTEvent?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	// companyId is not part of the string form
	override fun toString(): String {
		return "GMTEvent(category=$category, action=$action, label=$label, jobId=$jobId, med=$med, tec=$tec, idt=$idt, simVal=$simVal, testName=$testName, testDescription=$testDescription, jobType=$jobType, rank=$rank, utmSource=$utmSource, utmMedium=$utmMedium, utmCampaign=$utmCampaign, isConfidential=$isConfidential, isVerified=$isVerified, isFromBottom=$isFromBottom)"
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(category)
		dest.writeString(action)
		dest.writeString(label)
		dest.writeString(jobId)
		dest.writeString(med)
		dest.writeString(tec)
		dest.writeString(idt)
		dest.writeString(simVal)
		dest.writeString(testName)
		dest.writeString(testDescription)
		dest.writeString(jobType)
		dest.writeString(rank)
		dest.writeString(utmSource)
		dest.writeString(utmMedium)
		dest.writeString(utmCampaign)
		dest.writeString(isConfidential)
		dest.writeString(isVerified)
		dest.writeString(companyId)
		// Writes 1 and then the value as 1 or 0 when set, else a single 0, so null reads back as
		// null; true becomes 1,1 and false becomes 1,0.
		isFromBottom?.let {
			dest.writeInt(1)
			dest.writeInt(if(it){1}else{0})
		}?: dest.writeInt(0)
	}
}
