/*
 * Holds one shared string constant whose value is the literal "empty".
 */
package com.tormera.api_utils.utils

object Constant {
    const val EMPTY = "empty"
}
