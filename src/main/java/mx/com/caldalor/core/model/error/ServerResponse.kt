package mx.com.caldalor.core.model.error

import android.os.Parcelable
import com.google.gson.Gson
import g6.c_2
import kotlinx.parcelize.Parcelize

/**
 * Gson omits null fields by default, so null errors prints as {}.
 */
@Parcelize
data class ServerResponse(
    @c_2("errors")
    val errors: List<ErrorDetail>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
