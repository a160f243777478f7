/*
 * Lets LinkConfirmTask return its redirect result and action code to LinkAdmin.
 */
package mx.com.caldalor.link.admin

interface LinkPresenterBridge {
    fun onChellResult(result: String?, action :Int)
}
