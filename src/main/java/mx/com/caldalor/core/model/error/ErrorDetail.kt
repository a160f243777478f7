package mx.com.caldalor.core.model.error

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Object that contains the Details given by the Error to detail all
 * information about the problem
 */
@Parcelize
data class ErrorDetail(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("description")
        var description: String = ""
) : Parcelable
