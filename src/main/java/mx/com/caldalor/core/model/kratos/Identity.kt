/*
 * Models an identity read by Gson, with its id, creation time, schema id and URL, its Traits and
 * an optional list of VerifiableAddress entries, and parcels them in that fixed order. Traits and
 * each address write their own fields inline, so their CREATORs must be called at exactly the
 * matching position when reading. toString returns the Gson JSON form.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Identity(
    @SerializedName("id")
    val id: String,

    @SerializedName("created_at")
    val createDate: String,

    @SerializedName("schema_id")
    val schemaId: String,

    @SerializedName("schema_url")
    val schemaUrl: String,

    @SerializedName("traits")
    val traits: Traits,

    @SerializedName("verifiable_addresses")
    val verifiableAddresses: List<VerifiableAddress>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createDate)
        parcel.writeString(schemaId)
        parcel.writeString(schemaUrl)
        traits.writeToParcel(parcel, flags)
        // A null list writes only 0; otherwise 1, then the count, then each address, so two
        // addresses give 1, 2, address, address.
        if (verifiableAddresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verifiableAddresses.size)
            verifiableAddresses.forEach { address ->
                address.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<Identity> {
        override fun createFromParcel(parcel: Parcel): Identity {
            return Identity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Traits.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // The count sizes the ArrayList up front and drives repeat, so a list that had
                    // zero addresses reads back as an empty list, not null.
                    val size = parcel.readInt()
                    ArrayList<VerifiableAddress>(size).apply {
                        repeat(size) {
                            add(VerifiableAddress.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Identity?> {
            return arrayOfNulls(size)
        }
    }
}
