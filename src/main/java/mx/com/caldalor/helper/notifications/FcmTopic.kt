/*
 * Groups string constants: six topic names that the messaging service subscribes to as one set,
 * plus the extra keys and the content-type value it reads from incoming messages.
 */
package mx.com.caldalor.helper.notifications

object FcmTopic {
    const val PROFILE_LIST = "profile_list"
    const val INTEREST_LIST = "interest_list"
    const val FAVORITES_LIST = "favorites_list"
    const val RECENT_SEARCHES = "recent_searches"
    const val SUGGESTIONS_LIST = "suggestions_list"
    const val RESUME = "resume"

    const val TYPE_CONTENT = "data.typeContent"
    const val DETAIL = "jobDetail"

    const val CLICK_ACTION = "click_action"
    const val JOB_ID = "jobId"
    const val SOURCE = "source"
}
