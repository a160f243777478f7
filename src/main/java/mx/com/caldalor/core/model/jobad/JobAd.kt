/*
 * Holds one job ad's display and status fields and lets it be passed through an Android Parcel.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order straight into the primary constructor. Booleans travel as ints 1 or 0.
 * The nullable redirectType and affinity are each preceded by a presence int. Adding or reordering
 * a field means changing both methods in step, or every later read lands on the wrong value.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import mx.com.caldalor.core.model.affinity.ScoresItem

data class JobAd(

    var id: Int = -1,

    val title: String? = null,
    val datePublish: String = "",
    val location: String = "",
    val tags: Boolean = false,
    val logoUrl: String? = null,
    val showSalary: Boolean = false,
    var isConfidential: Boolean = false,
    var isVerified: Boolean = false,
    val companyName: String? = null,
    val companyId: String?=null,
    val isRedirected:Boolean = false,
    val jobType:Int = 0,
    val redirectType: Int? = null,
    val urlExternal:String?=null,
    var bullets: List<String>,
    var isFavorite: Boolean = false,
    var isApplied:Boolean = false,
    var salary:String = "",
    var affinity: ScoresItem?=null,
    var isCTR:Boolean = false,
    var autoInclusionSource: String = "",
    var rank:Int = 0,
    var profileId:String? =null,
    var statusId: Int = 0,
    var expired:Boolean = false,
    var applyId:Int = 0,
    var isApplying:Boolean = false
): Parcelable{

    // Empty ad: text fields set to "" and redirect type to 0 instead of null
    constructor() : this(
        -1, "", "", "", false, "", false, false, false, "", "", false, 0, 0, "", emptyList(),
        false, false, "", null, false, "", 0, "", isApplying = false
    )

    /**
     * Returning 0 marks no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs by position with one read in createFromParcel, so the sequence is the
     * wire format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(datePublish)
        parcel.writeString(location)
        parcel.writeInt(if (tags) 1 else 0)
        parcel.writeString(logoUrl)
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(companyId)
        parcel.writeInt(if (isRedirected) 1 else 0)
        parcel.writeInt(jobType)
        // A presence flag comes first, then the value only when non-null: redirectType = 3 writes
        // 1 then 3, while null writes only 0.
        parcel.writeInt(if (redirectType != null) 1 else 0)
        redirectType?.let { parcel.writeInt(it) }
        parcel.writeString(urlExternal)
        // Read back with createStringArrayList, so bullets returns as an ArrayList.
        parcel.writeStringList(bullets)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeString(salary)
        parcel.writeInt(if (affinity != null) 1 else 0)
        // The affinity follows the same flag pattern, with ScoresItem writing its own fields
        // inline right after the flag.
        affinity?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isCTR) 1 else 0)
        parcel.writeString(autoInclusionSource)
        parcel.writeInt(rank)
        parcel.writeString(profileId)
        parcel.writeInt(statusId)
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeInt(applyId)
        parcel.writeInt(if (isApplying) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JobAd> {
        override fun createFromParcel(parcel: Parcel): JobAd {
            // Arguments are positional and mirror the write order. A flag of 0 skips the value
            // read and yields null. The !! on datePublish, location, bullets, salary and
            // autoInclusionSource throws NullPointerException if a null string or list sits in
            // those slots.
            return JobAd(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) ScoresItem.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for Parcel to fill when
         * reading typed arrays.
         */
        override fun newArray(size: Int): Array<JobAd?> {
            return arrayOfNulls(size)
        }
    }
}
