/*
 * String keys for notification content, utm campaign parameters, job link fields and a
 * direct-apply success marker.
 */
package mx.com.caldalor.utilities

object Parameters {
    const val TITLE = "title"
    const val BODY = "body"
    const val TYPE_CONTENT = "data.typeContent"
    const val UTM_SOURCE = "utm_source"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_CAMPAIGN = "utm_campaign"
    const val UTM_CONTENT = "utm_content"
    const val UTM_TERM = "utm_term"
    const val JOB_IDT = "idt"
    const val JOB_MED = "med"
    const val JOB_TEC = "tec"
    const val SUCCESS_DIRECT_APPLY = "postulacionexitosa"
    /**
     * The keys with the google. and gcm. prefixes follow the names Firebase Cloud Messaging adds
     * to the data bundle it delivers.
     */
    const val FCM_TYPE = "google.c.a.c_l"
    const val FCM_MESSAGE_ID = "google.message_id"
    const val FCM_BODY = "gcm.notification.body"
    const val FCM_TITLE = "gcm.notification.title"
}
