package com.weldavik.app.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.weldavik.app.manager.base.IFileManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BitmapFileManager(val context: Context) : IFileManager<Bitmap, File> {

    /** Reads back the bitmap written under this name in the app cache directory. */
    override fun read(fileName: String): Bitmap =
        BitmapFactory.decodeFile(File(context.cacheDir, fileName).path) ?: throw FileNotFoundException(fileName)

    /**
     * Writes the bitmap to a file with this name in the app cache directory. Failures to open or
     * write are logged and thrown to the caller.
     */
    override fun write(fileName: String, data: Bitmap): File {
        val cacheDir = File(context.cacheDir, fileName)
        cacheDir.createNewFile()

        val bos = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG quality, so the bitmap is kept as close to its pixels as
        // JPEG allows.
        data.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()

        val fos: FileOutputStream? = try {
            FileOutputStream(cacheDir)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw e
        }
        try {
            fos?.use {
                it.write(bitmapdata)
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

        return cacheDir
    }
}
