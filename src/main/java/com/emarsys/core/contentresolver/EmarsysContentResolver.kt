/*
 * Forwards queries to the held Context's ContentResolver, passing all five arguments through
 * unchanged and returning its cursor, which may be null.
 */
package com.emarsys.core.contentresolver

import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.emarsys.core.Mockable

@Mockable
class EmarsysContentResolver(private val context: Context) {

    fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

}
