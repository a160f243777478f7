/*
 * Pairs a lookup's nullable ServiceError list with its nullable LookUpResponse, read from the
 * errors and response JSON keys; either may be absent.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.error.ServiceError

@Parcelize
data class LookUpResult(@SerializedName("errors") val errors: List<ServiceError>? = null,
                        @SerializedName("response") val response: LookUpResponse? = null): Parcelable
