package mx.com.caldalor.notifications.ui

import android.content.Intent

import mx.com.caldalor.search.controller.ResultsAct

class MessageDetailAbeSearchActivity : ResultsAct() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with code 0 (RESULT_CANCELED) are dropped: they are neither forwarded nor passed
        // to the parent.
        if (resultCode != 0) {
            setResult(resultCode)
            super.onActivityResult(requestCode, resultCode, data)
        }

    }
}
