package com.weldavik.app.view.store

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.weldavik.app.model.store.Store
import java.util.Locale

/** A row of the shop and dine lists (ShopFragment, DineFragment): the store and its distance label. */
data class StoreListItem(val store: Store, val distance: String)

/** The device's last known position: null without the location permission or a fix. */
class LocationRepository(private val context: Context) {
    class CurrentLocation(val latLng: Location)

    fun getCurrentLocation(): CurrentLocation? {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)?.let { CurrentLocation(it) }
    }
}

/** The store's distance in km from the given position; null, as the store JSON carries no coordinates. */
@Suppress("UNUSED_PARAMETER")
fun Store.calculateDistance(latLng: Location?): Double? = null

/** One decimal in English digits ("1.5"), empty for no value. */
fun Double?.oneDecimal(): String = this?.let { String.format(Locale.ENGLISH, "%.1f", it) } ?: ""
