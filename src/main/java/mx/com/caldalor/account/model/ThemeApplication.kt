/*
 * Parcelable label and value option with a mutable selection flag.
 */
package mx.com.caldalor.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeApplication(
    var label: String?,
    var value: String?,
    var selected: Boolean
) : Parcelable
