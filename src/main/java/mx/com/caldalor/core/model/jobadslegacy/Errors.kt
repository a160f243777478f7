/*
 * Pairs a nullable list of ErrorDetail entries with a nullable Summary, both filled by Gson.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Errors (
    @SerializedName("errors")
    val errors: List<ErrorDetail>?,
    @SerializedName("summary")
    val summary: Summary?
): Parcelable
