/*
 * Describes one form node's input attributes, read by Gson from JSON keys such as node_type, and
 * lets it cross Android components through a Parcel. writeToParcel and the CREATOR must walk the
 * seven fields in the same order, because a parcel keeps values only by position.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String?,

    /*Este campo puede ser modificado en tiempo de ejecución.
    * Por esta razón no se marca como `val` y no es obligatorio.*/
    @SerializedName("value")
    var value: String? = null,

    @SerializedName("required")
    val required: Boolean = false,

    @SerializedName("autocomplete")
    val autocomplete: String? = null,

    @SerializedName("disabled")
    val disabled: Boolean,

    @SerializedName("node_type")
    val nodeType: String,
): Parcelable {

    /**
     * Booleans go in as ints, 1 for true and 0 for false, and createFromParcel turns any nonzero
     * int back into true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(autocomplete)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(nodeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Each call builds a new Gson, and a default Gson skips null fields, so an unset value or
        // autocomplete is absent from the JSON text.
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
