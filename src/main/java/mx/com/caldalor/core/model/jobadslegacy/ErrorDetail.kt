package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorDetail(
    @c_2("code")
    var code: String = "",
    @c_2("description")
    var description: String = ""
) : Parcelable {
  /**
   * Lets callers build an error from a code alone, with an empty description.
   */
  constructor(code: String) : this(code, "")
}
