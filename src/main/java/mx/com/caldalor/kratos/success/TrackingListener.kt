/*
 * Callback contract for reporting a named screen, or an integer-keyed event with a uuid.
 */
package mx.com.caldalor.kratos.success

interface TrackingListener {
    fun sendScreen(screenName: String)
    fun sendEvent(res: Int, uuid: String)
}
