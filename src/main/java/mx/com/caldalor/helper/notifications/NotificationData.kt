/*
 * Parcelable carrier for the fields the messaging service extracts from a push; absent values
 * arrive as empty strings.
 */
package mx.com.caldalor.helper.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationData(
    val pushType: String,
    val messageID: String,
    val typeContent: String,
    val utmCampaign: String,
    val utmMedium: String,
    val utmSource: String,
    val body: String,
    val title: String
) : Parcelable
