/*
 * Holds one page of favorite job ads plus paging state; defaults describe an empty, not-last page
 * with nextPage 0.
 */
package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteJobAdList(
    val isLastPage: Boolean = false,
    val nextPage : Int = 0,
    var favorites: List<FavoriteJobAd> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
