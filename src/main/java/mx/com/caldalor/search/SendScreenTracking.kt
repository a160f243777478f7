/*
 * Sends a screen view for the search results screen, named after the activity's class, with the
 * user id from local data, the UTM fields and both pixel and Piano sending turned on.
 */
package mx.com.caldalor.search

import android.app.Activity
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.UtmParams

suspend fun SearchResultViewModel.sendScreenTracking(
    activity: Activity,
    utmParams: UtmParams
) {
    // Only the simple class name is used, without the package.
    val className = activity.javaClass.simpleName
    val userId = localData.getUserId()
    AWSTracking.sendGTMScreen(
        className, GTMScreenParams(
            screenName = "search_result",
            userId = userId,
            utmMedium = utmParams.medium,
            utmSource = utmParams.source,
            utmCampaign = utmParams.campaign,
            utmContent = utmParams.content,
            utmTerm = utmParams.term,
            sendPixl = true,
            sendPiano = true
        )

    )
}
