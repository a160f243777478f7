package mx.com.caldalor.core.model.error

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Object that contains the error code and description, with an optional detail
 */
@Parcelize
data class Error(
        @SerializedName("code")
        var code: Int,
        @SerializedName("description")
        var description: String,
        @SerializedName("detail")
        var detail: ErrorDetail?
) : Parcelable {

    /**
     * With no arguments this gives code 2, "Service Unavailable" and a null detail.
     */
    constructor() : this(2, "Service Unavailable", null)

    /**
     * Detail stays null when only a code and description are given.
     */
    constructor(code: Int, description: String) : this(code, description, null)
}
