package mx.com.caldalor.core.model.jobad

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize

/**
 * Defaults leave a missing lessThan20 null and isVerified false.
 */
@Parcelize
data class Tags(
    @c_2("lessthan20")
    val lessThan20: String? = null,

    @c_2("isverified")
    val isVerified: Boolean = false
): Parcelable
