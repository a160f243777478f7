package mx.com.caldalor.core.model.error

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceError(
    @c_2("code")
    val code: String,
    @c_2("description")
    val description: String = "",
    @c_2("detail")
    var detail: DetailError? = null
) : Parcelable {
    /**
     * No-arg fallback builds code "UNV", a fixed unavailable description and null detail.
     */
    constructor() : this("UNV", "service unavailable", null)

    override fun describeContents(): Int {
        return 0
    }
}
