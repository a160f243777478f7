package mx.com.caldalor.notifications.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A post-apply message as its detail screen gets it: its id, title and type (PostApply2 …), the
 * JSON of its jobs ({"jobs": [...]}) and the payload handed back when it is closed.
 */
@Parcelize
class NotificationDetail(
    val id: String = "",
    val title: String = "",
    val messageType: String = "",
    val jsonData: String = "",
    val payload: String? = null,
) : Parcelable
