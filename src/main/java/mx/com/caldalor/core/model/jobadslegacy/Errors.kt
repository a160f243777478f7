package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so callers must null-check before use.
 */
@Parcelize
data class Errors (
    @c_2("errors")
    val errors: List<ErrorDetail>?,
    @c_2("summary")
    val summary: Summary?
): Parcelable
