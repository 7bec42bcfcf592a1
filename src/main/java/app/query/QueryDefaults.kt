package app.query

import android.database.Cursor

/** Calls [Database.query] with null for every optional argument that is left out. */
fun Database.query(
    table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    orderBy: String? = null,
    limit: String? = null,
    callback: (Cursor) -> Unit
) = query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, callback)
