/*
 * Declares bitmap operations as extension functions: cropping and resizing single bitmaps or
 * arrays, merging an array into one bitmap, and emitting string-to-float maps through an
 * Observable.
 */
package com.weldavik.app.helper.base

import android.graphics.Bitmap

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

interface IBitmapHelper {
    fun Array<Bitmap>.crop(newHeight: Int, newWidth: Int): Array<Bitmap>
    fun Array<Bitmap>.combine(): Bitmap?
    fun Bitmap.labelingResult(): Observable<HashMap<String, Float>>
    fun Bitmap.crop(newHeight: Int, newWidth: Int): Bitmap
    fun Bitmap.resize(targetWidth: Int): Bitmap
    fun Array<Bitmap>.resize(targetWidth: Int): Array<Bitmap>
}
