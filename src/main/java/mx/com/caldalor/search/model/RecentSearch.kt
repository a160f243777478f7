/*
 * Models a saved search with its text filters, coordinates, radius string and a selection flag,
 * and makes it Parcelable. Instances built from the field list get an id hashed from most of the
 * fields. Equality and hashing use that id alone, so two searches with the same hashed fields
 * count as duplicates in sets and lists. The parcel constructor and writeToParcel share one fixed
 * field order.
 */
package mx.com.caldalor.search.model

import android.os.Parcel
import android.os.Parcelable

data class RecentSearch(
    val id: Int = 0,
    val user: String? = "",
    var title: String? = "",
    var location: String? = "",
    var place: String? = "",
    var placeId: String? = "",
    var minSalary: String? = "",
    var maxSalary: String? = "",
    var category: String? = "",
    var jobType: String? = "",
    var date: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var ratio: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * The id is the hashCode of ten fields joined as one string; latitude, longitude and ratio are
     * left out. A null field joins as the text "null", so user "a" with a null title starts the
     * key with "anull". Searches that differ only in coordinates or ratio get the same id, and a
     * different field split that yields the same joined text does too.
     */
    constructor(
        user: String?,
        title: String?,
        location: String?,
        place: String?,
        placeId: String?,
        minSalary: String?,
        maxSalary: String?,
        category: String?,
        jobType: String?,
        date: String?, latitude: String?, longitude: String?, ratio: String?
    ) : this(
        (user + title + location + place + placeId + minSalary + maxSalary + category + jobType + date).hashCode(),
        user,
        title,
        location,
        place,
        placeId,
        minSalary,
        maxSalary,
        category,
        jobType,
        date,
        latitude,
        longitude,
        ratio,
        false
    )

    /**
     * Reads the id first and then the thirteen strings in declaration order, with isSelected last.
     * This must mirror writeToParcel exactly, or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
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
        parcel.readByte() != 0.toByte()
    )

    /**
     * Two instances are equal whenever their ids match, even if title, coordinates or isSelected
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return this.id == (other as RecentSearch).id
    }

    /**
     * Returning id keeps hashCode consistent with equals, which compares only id.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(user)
        parcel.writeString(title)
        parcel.writeString(location)
        parcel.writeString(place)
        parcel.writeString(placeId)
        parcel.writeString(minSalary)
        parcel.writeString(maxSalary)
        parcel.writeString(category)
        parcel.writeString(jobType)
        parcel.writeString(date)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(ratio)
        // Written as 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentSearch> {
        override fun createFromParcel(parcel: Parcel): RecentSearch {
            return RecentSearch(parcel)
        }

        override fun newArray(size: Int): Array<RecentSearch?> {
            return arrayOfNulls(size)
        }
    }
}
