/*
 * Unpacks a selector result for the caller. On RESULT_OK it reads the Parcelable stored under
 * SELECTED_ITEM and passes it to update; any other result code passes null.
 */
@file:JvmName("SelectorComponentKt")

package mx.com.caldalor.ui.component.selector

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult

inline fun <reified T : Parcelable> resultSelector(
    result: ActivityResult,
    crossinline update : (T?) -> Unit
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val currentValue: T?
        if(Build.VERSION.SDK_INT >= 33){
            // On API 33 and later, the class-checked overload is used with the reified T.
            currentValue = result.data?.getParcelableExtra(
                SelectorComponent.SELECTED_ITEM,
                T::class.java
            )
        }else{
            // Older platforms only offer the untyped overload.
            currentValue = result.data?.getParcelableExtra(SelectorComponent.SELECTED_ITEM)
        }
        update(currentValue)
    }else{
        update(null)
    }
}
