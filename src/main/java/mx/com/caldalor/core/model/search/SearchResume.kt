/*
 * Keeps a query, salary and location pair as a Parcelable, without Gson names, and prints itself
 * through a hand-written toString instead of JSON.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchResume(
    var query: String = "",
    var salary: Int = 0,
    var locationId: String = "",
    var location: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SearchResume(query=$query, salary=$salary, locationId=$locationId, location=$location)"
    }

    /**
     * The salary int sits between strings, so Creator must read string, int, string, string in
     * exactly this order or later fields are misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(salary)
        dest.writeString(locationId)
        dest.writeString(location)
    }

    class Creator : Parcelable.Creator<SearchResume> {
        override fun createFromParcel(parcel: Parcel): SearchResume = SearchResume(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SearchResume?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResume> = Creator()
    }
}
