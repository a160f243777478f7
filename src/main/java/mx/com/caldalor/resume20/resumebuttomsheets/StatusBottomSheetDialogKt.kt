/*
 * Status codes that StatusBottomSheetDialog passes to its callback.
 */
@file:JvmName("StatusBottomSheetDialogKt")

package mx.com.caldalor.resume20.resumebuttomsheets

const val INACTIVE = 0
const val ACTIVE = 1
const val CANCELED = 2
