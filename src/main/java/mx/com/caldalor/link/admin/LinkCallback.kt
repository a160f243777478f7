/*
 * Receives a link's outcome: a result with its action code, or an error.
 */
package mx.com.caldalor.link.admin

interface LinkCallback {
    fun onLinkResult(data:String, action: Int)
    fun onLinkError(data:String, action: Int)
}
