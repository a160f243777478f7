/*
 * Passes every non-cancelled result back as this activity's own result and then to the parent
 * handler; cancelled results are dropped without calling the parent.
 */
package mx.com.caldalor.notifications.detailsearch

import android.app.Activity
import android.content.Intent

import mx.com.caldalor.search.JobAdsResultActivity

class MessageDetailAbeSearchActivity : JobAdsResultActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED){
            setResult(resultCode)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
