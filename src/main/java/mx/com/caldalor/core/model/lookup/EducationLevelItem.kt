/*
 * Carries an education level's id and description between Android components as a Parcelable, with
 * toString giving a JSON form built by Gson.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

data class EducationLevelItem(val id: String, val description: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The id is written before the description, the same order in which createFromParcel reads
     * them back by position.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(id)
        writeString(description)
    }

    override fun toString(): String {
        // A new Gson instance is built on each call, and its keys are the property names, such as
        // {"id":"1","description":"..."}.
        return Gson().toJson(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EducationLevelItem> = object : Parcelable.Creator<EducationLevelItem> {
            override fun createFromParcel(source: Parcel): EducationLevelItem =
                EducationLevelItem(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<EducationLevelItem?> = arrayOfNulls(size)
        }
    }
}
