package com.weldavik.app.formatter.base

/**
 * IFormatter
 *
 * Interface for a formatter.
 */
interface IFormatter<T, K> {

    /**
     * Converts a value of type T into a result of type K.
     */
    fun format(value: T): K

}
