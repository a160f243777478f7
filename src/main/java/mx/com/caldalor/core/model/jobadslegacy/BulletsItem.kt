package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.Gson
import g6.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulletsItem(
    @c_2("id")
    val id : String = "",
    @c_2("description")
    val description : String = "",
    @c_2("icon")
    val icon : String = "",
    @c_2("tooltip")
    val tooltip : String = ""
):Parcelable{

    /**
     * String use yields the Gson JSON form, not the data-class toString.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
