/*
 * Models one postal-code lookup record whose seven nullable strings Gson fills from the JSON keys
 * named in the annotations, and which can be passed between Android components as a Parcelable.
 * writeToParcel writes the strings in declaration order, and CREATOR reads them back in that same
 * order into the positional constructor, so reordering fields means changing both sides together.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Información de un código postal.
 */
data class PostalCode constructor(@SerializedName(value = "idpais") val idCountry: String? = null,
                                  @SerializedName(value = "pais") val country: String? = null,
                                  @SerializedName(value = "idestado") val idState: String? = null,
                                  @SerializedName(value = "estado") val state: String? = null,
                                  @SerializedName(value = "idciudad") val idCity: String? = null,
                                  @SerializedName(value = "ciudad") val city: String? = null,
                                  @SerializedName(value = "cp") val postalCode: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null property is written as a null string, and readString returns it as null again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCountry)
        parcel.writeString(country)
        parcel.writeString(idState)
        parcel.writeString(state)
        parcel.writeString(idCity)
        parcel.writeString(city)
        parcel.writeString(postalCode)
    }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PostalCode> {
        override fun createFromParcel(parcel: Parcel): PostalCode = PostalCode(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<PostalCode?> = arrayOfNulls(size)
    }
}
