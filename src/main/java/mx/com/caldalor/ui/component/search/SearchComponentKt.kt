/*
 * Turns a search activity result into a typed item for update. It passes null when the result is
 * not RESULT_OK, when there is no data, or when the extra is missing or of another type.
 */
@file:JvmName("SearchComponentKt")

package mx.com.caldalor.ui.component.search

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult

inline fun <reified T : Parcelable> resultSearch(
    result: ActivityResult,
    update: (T?) -> Unit,
) {
    if (result.resultCode ==
        Activity.RESULT_OK
    ) {
        val resultItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    SearchComponent.SELECTED_ITEM,
                    T::class.java,
                )
            } else {
                // On older APIs the safe cast turns a Parcelable of the wrong type into null
                // instead of throwing.
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>(SearchComponent.SELECTED_ITEM) as? T
            }
        update(resultItem)
    } else {
        update(null)
    }
}
