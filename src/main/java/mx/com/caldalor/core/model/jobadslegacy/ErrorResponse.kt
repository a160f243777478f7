/*
 * Wraps an integer error code, a nullable description and a nested ErrorDetail for Gson and
 * parceling.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("description")
    var description: String?,
    @SerializedName("detail")
      var detail: ErrorDetail?
): Parcelable {
    /**
     * The no-argument form gives code 2, the text "service unavailable" and an empty ErrorDetail.
     */
    constructor() : this(2, "service unavailable", ErrorDetail())
}
