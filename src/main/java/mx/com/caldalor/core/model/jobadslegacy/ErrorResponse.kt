package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorResponse(
    @c_2("code")
    var code: Int,
    @c_2("description")
    var description: String?,
    @c_2("detail")
      var detail: ErrorDetail?
): Parcelable {
    /**
     * No-argument fallback: code 2, "service unavailable" and an empty ErrorDetail.
     */
    constructor() : this(2, "service unavailable", ErrorDetail())
}
