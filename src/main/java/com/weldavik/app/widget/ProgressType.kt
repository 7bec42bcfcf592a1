/*
 * Lists progress display types, each with an integer code; NONE uses 0.
 */
package com.weldavik.app.widget

enum class ProgressType(val value: Int) {
    CURRENCY(1),
    NUMBER(2),
    FRIEND(3),
    NONE(0)
}
