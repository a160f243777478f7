/*
 * Wraps one flag saying whether an account is new, parsed from the is_new JSON key and parcelled
 * as a single int.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IsNewAccount(@SerializedName("is_new")
                       val isNewAccount: Boolean = false) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // True is stored as 1 and false as 0, and the parcel constructor reads any nonzero int
            // back as true.
            it.writeInt((if (isNewAccount) {
                1
            } else {
                0
            }))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IsNewAccount> = object : Parcelable.Creator<IsNewAccount> {
            override fun createFromParcel(source: Parcel): IsNewAccount = IsNewAccount(source)
            override fun newArray(size: Int): Array<IsNewAccount?> = arrayOfNulls(size)
        }
    }
}
