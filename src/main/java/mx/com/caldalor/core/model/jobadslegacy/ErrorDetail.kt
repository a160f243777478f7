/*
 * Carries a mutable error code and description that Gson fills; instances are parcelable.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorDetail(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("description")
    var description: String = ""
) : Parcelable {
  /**
   * Builds a detail from a code alone and leaves the description empty.
   */
  constructor(code: String) : this(code, "")
}
