/*
 * Carries an optional label that defaults to null; toString gives its JSON, where Gson leaves out
 * a null label entirely.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    @SerializedName("label")
    val label: Label? = null,
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
