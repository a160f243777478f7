/*
 * Combines login, location, creation date, keyword and an optional salary into one record that
 * Gson maps from JSON and Android can parcel. Each field is its own wrapper type, and parceling
 * hands off to that wrapper's own writer and creator. Both sides go in a fixed order, so they must
 * list the fields identically.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("loginid")
    val loginId: Loginid,
    @SerializedName("locationid")
    val locationId: Locationid,
    @SerializedName("createdate")
    val createDate: Createdate,
    @SerializedName("keyword")
    val keyword: Keyword,
    @SerializedName("salary")
    val salary: Salary?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        loginId.writeToParcel(parcel, flags)
        locationId.writeToParcel(parcel, flags)
        createDate.writeToParcel(parcel, flags)
        keyword.writeToParcel(parcel, flags)
        // salary is optional: a leading int marks whether it follows
        if (salary == null) {
            // Writing 0 and returning leaves no salary data, so createFromParcel reads 0 and
            // yields null. A present salary writes 1 followed by its data. When reading, any
            // nonzero value counts as present.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        salary.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                Loginid.CREATOR.createFromParcel(parcel),
                Locationid.CREATOR.createFromParcel(parcel),
                Createdate.CREATOR.createFromParcel(parcel),
                Keyword.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Salary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
