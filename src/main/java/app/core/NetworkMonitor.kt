/*
 * Keeps a connected flag in step with the default network: construction registers the instance as
 * the system's default network callback, then onAvailable sets the flag true and onLost sets it
 * false.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import network.NetworkStatusProvider

/* Registers a default network callback and tracks the connection state */
class NetworkMonitor(context: Context) : ConnectivityManager.NetworkCallback(), NetworkStatusProvider {

    private val connected = NetworkStatusObserver(false)

    /**
     * Reads and writes go through the delegate, which starts at false until the first callback
     * arrives.
     */
    var isNetworkConnected: Boolean by connected

    init {
        context.getSystemService(Context.CONNECTIVITY_SERVICE).run {
            this as ConnectivityManager
        }.let {
            it.registerDefaultNetworkCallback(this)
        }

    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        isNetworkConnected = true

    }

    override fun onLost(network: Network) {
        super.onLost(network)
        isNetworkConnected = false

    }

}
