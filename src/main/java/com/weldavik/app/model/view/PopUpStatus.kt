/*
 * The stages of showing a pop-up; every pop-up item starts as pending.
 */
package com.weldavik.app.model.view

enum class PopUpStatus {
    PENDING,
    DISPLAYING,
    DISPLAYED
}
