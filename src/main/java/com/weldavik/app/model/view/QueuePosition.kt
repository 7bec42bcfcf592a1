/*
 * Holds a position and an origin, both -1 by default.
 */
package com.weldavik.app.model.view

data class QueuePosition(
    val position: Int = -1,
    val origin: Int = -1
)
