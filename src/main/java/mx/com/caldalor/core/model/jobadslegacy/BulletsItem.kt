/*
 * Describes one bullet with an id, description, icon and tooltip, each defaulting to an empty
 * string when omitted.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulletsItem(
    @SerializedName("id")
    val id : String = "",
    @SerializedName("description")
    val description : String = "",
    @SerializedName("icon")
    val icon : String = "",
    @SerializedName("tooltip")
    val tooltip : String = ""
):Parcelable{

    /**
     * Returns the item's Gson JSON form in place of the data-class default text.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
