/*
 * Reports whether a Context's ConnectivityManager has an active network that is connected or
 * connecting, and answers false when the context or the manager is unavailable.
 */
package mx.com.caldalor.helpers

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper {

    companion object {

        fun checkNetworkConnection(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

            val activeNetworkInfo = manager.activeNetworkInfo
            return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting)
        }
    }
}
