package mx.com.caldalor.notifications.ui

import android.app.Activity
import android.content.Intent

import mx.com.caldalor.search.controller.ResultsAct

class MessageDetailAbeSearchActivity : ResultsAct() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled results are dropped: they are neither forwarded nor passed
        // to the parent.
        if (resultCode != Activity.RESULT_CANCELED) {
            setResult(resultCode)
            super.onActivityResult(requestCode, resultCode, data)
        }

    }
}
