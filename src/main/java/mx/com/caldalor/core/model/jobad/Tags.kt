/*
 * Holds job-ad tag values that Gson fills from the JSON keys lessthan20 and isverified; instances
 * are parcelable.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tags(
    @SerializedName("lessthan20")
    val lessThan20: String? = null,

    @SerializedName("isverified")
    val isVerified: Boolean = false
): Parcelable
