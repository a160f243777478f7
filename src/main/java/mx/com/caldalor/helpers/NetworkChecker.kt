package mx.com.caldalor.helpers

import android.content.Context

/** Whether the device has a network, as the older screens ask it (see [NetworkHelper]). */
object NetworkChecker {

    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkHelper.checkNetworkConnection(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = NetworkHelper.checkNetworkConnection(context)
}
