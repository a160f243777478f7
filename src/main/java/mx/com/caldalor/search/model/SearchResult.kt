/*
 * Represents one job listing in search results, with its display fields, flags, bullets and tags,
 * and makes it Parcelable. The protected parcel constructor and writeToParcel follow one fixed
 * order that differs from the declaration order, since id comes first. The class is open and its
 * isValid and isSelected properties are open, so subclasses can change how those flags are stored.
 * The static CREATOR rebuilds only the base type.
 */
package mx.com.caldalor.search.model

import android.os.Parcel
import android.os.Parcelable

import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import mx.com.caldalor.core.model.jobadslegacy.Tags

open class SearchResult : Parcelable {
    var salary: String? = ""
    var jobType: Int = 0
    var isPremium: Boolean = false
    var isExecutive: Boolean = false
    var isConfidential: Boolean = false
    var showSalary: Boolean = true
    var companyName: String? = ""
    var title: String? = ""
    var publishDate: String? = ""
    var location: String? = ""
    var logoUrl: String? = ""
    var isFavorite: Int = 0
    /**
     * Unlike the other integer fields, this one starts at -1 rather than 0.
     */
    var isApplied: Int = -1
    open var isValid = false
    open var isSelected = false
    var bullets: List<JobBullets>? = null
    var tags: Tags? = null
    var redirectType: Int = 0
    var urlExterno: String? = ""
    var isRedirected: Boolean = false

    var id: Int = 0

    /**
     * Assigns isValid and isSelected through their setters, so a subclass that overrides them also
     * receives false.
     */
    constructor() {
        isValid = false
        isSelected = false
    }

    /**
     * Reads id, jobType, the four booleans and then the strings. Each read must line up with the
     * matching write in writeToParcel, because a Parcel has no field names.
     */
    protected constructor(parcel: Parcel) {
        id = parcel.readInt()
        jobType = parcel.readInt()
        isPremium = parcel.readByte() != 0.toByte()
        isExecutive = parcel.readByte() != 0.toByte()
        isConfidential = parcel.readByte() != 0.toByte()
        showSalary = parcel.readByte() != 0.toByte()
        salary = parcel.readString()
        companyName = parcel.readString()
        title = parcel.readString()
        publishDate = parcel.readString()
        location = parcel.readString()
        logoUrl = parcel.readString()
        isFavorite = parcel.readInt()
        isApplied = parcel.readInt()
        isValid = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        // A null bullets list is written as a null marker, and this read then returns null, so a
        // null list survives the round trip as null.
        bullets = parcel.createTypedArrayList(JobBullets.CREATOR)
        // Uses the Tags class loader so the nested Parcelable can be resolved; if null was
        // written, null comes back.
        tags = parcel.readParcelable(Tags::class.java.classLoader)
        redirectType = parcel.readInt()
        urlExterno = parcel.readString()
        isRedirected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(jobType)
        parcel.writeByte(if (isPremium) 1 else 0)
        parcel.writeByte(if (isExecutive) 1 else 0)
        parcel.writeByte(if (isConfidential) 1 else 0)
        parcel.writeByte(if (showSalary) 1 else 0)
        parcel.writeString(salary)
        parcel.writeString(companyName)
        parcel.writeString(title)
        parcel.writeString(publishDate)
        parcel.writeString(location)
        parcel.writeString(logoUrl)
        parcel.writeInt(isFavorite)
        parcel.writeInt(isApplied)
        parcel.writeByte(if (isValid) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeTypedList(bullets)
        // Passes the caller's flags on to the nested Tags write.
        parcel.writeParcelable(tags, flags)
        parcel.writeInt(redirectType)
        parcel.writeString(urlExterno)
        parcel.writeByte(if (isRedirected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = object : Parcelable.Creator<SearchResult> {
            override fun createFromParcel(parcel: Parcel): SearchResult {
                return SearchResult(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<SearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
