/*
 * The presenter passes dialog requests on to a RedirectInteractImpl built from the same context
 * and activity. It keeps no other state.
 */
package mx.com.caldalor.component

import android.app.Activity
import android.content.Context

class RedirectPresenterImpl(
        context : Context,
        activity: Activity
        ) : RedirectContract.RedirectPresenter {
    private val interact: RedirectContract.RedirectInteract = RedirectInteractImpl(context, activity)
    override fun showAlertDialog(urlExternal: String) {
        interact.showAlertDialog(urlExternal)
    }
}
