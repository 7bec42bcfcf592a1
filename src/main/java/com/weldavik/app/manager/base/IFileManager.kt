/*
 * Writes T under a file name, returning K, and reads T back.
 */
package com.weldavik.app.manager.base

interface IFileManager<T, K> {

    fun write(fileName: String, data: T): K

    fun read(fileName: String): T
}
