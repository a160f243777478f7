package mx.com.caldalor.core.model.error

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Object that contains a plain response and its status code
 */
@Parcelize
data class Result(
        @SerializedName("plainResponse")
        val plainResponse: String,
        @SerializedName("statusCode")
        val statusCode: Int = -1
) : Parcelable {

    /**
     * Gives statusCode -1, the same as the primary constructor's default.
     */
    constructor(plainResponse: String) : this(plainResponse, -1)
}
