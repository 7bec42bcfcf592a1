/*
 * Three-way placement choice, with NONE for neither side.
 */
package com.weldavik.app.model.enums.view

enum class Position {
    LEFT,
    RIGHT,
    NONE;
}
