package mx.com.caldalor.core.model

import android.os.Parcelable

/**
 * The CREATOR that the Parcelize plugin writes into a class. Kotlin code cannot name that field,
 * so the nested readers of the hand-written Parcelables get it here, the way Parcel itself does.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
