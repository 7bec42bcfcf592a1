package com.weldavik.app.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

import com.weldavik.app.service.base.INetworkService
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.properties.Delegates

class NetworkService(context: Context) : ConnectivityManager.NetworkCallback(), INetworkService {

    /**
     * Starts false and stays false until the system reports an available default network; the
     * observer logs each change and hands it on to networkStateChanged.
     */
    override var isNetworkConnected: Boolean by Delegates.observable(false) { _, _, newValue ->
        Log.i("**", "Network status change: ${newValue}")
        networkStateChanged.onNext(newValue)
    }
    override val networkStateChanged: PublishSubject<Boolean> = PublishSubject.create()

    init {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            // Registers this object for the default network only, so onAvailable and onLost
            // describe the network apps currently use.
            registerDefaultNetworkCallback(this@NetworkService)
        }
    }

    // Network Callback

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        isNetworkConnected = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        isNetworkConnected = false
    }
}
