/*
 * Contracts for asking the user to confirm before opening an external URL.
 */
package mx.com.caldalor.component

interface RedirectContract {
    interface RedirectPresenter {
        fun showAlertDialog(urlExternal: String)
    }

    interface RedirectInteract {
        fun showAlertDialog(urlExternal: String)
        fun redirectJob(urlExternal: String)
    }
}
