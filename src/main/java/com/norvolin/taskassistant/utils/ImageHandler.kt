/*
 * A stateless object of photo-file helpers. For a capture, createImageFile makes a uniquely named
 * JPEG in the app's external pictures directory, and getPhotoURI exposes it through FileProvider.
 * For display, getDecodedBitmap loads it downsampled and rotateBitmap turns it by the EXIF
 * rotation. getBase64Image reads the whole file into a single Base64 string.
 */
package com.norvolin.taskassistant.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Photo files taken with the camera: creating, showing upright, encoding for upload, deleting.
 */
object ImageHandler {

    /**
     * Rotation in degrees that shows the photo upright.
     */
    fun getExifOrientation(exif: ExifInterface): Int = exif.rotationDegrees

    fun getDecodedBitmap(width: Int, height: Int, path: String): Bitmap {
        val options = BitmapFactory.Options()
        // This first pass only reads the image's dimensions into options and allocates no pixels,
        // so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // A zero or negative target size skips downsampling, and the image is decoded at full
        // size.
        if (width > 0 && height > 0) {
            options.inSampleSize = BitmapHelper.computeInSampleSize(options, width, height, true)
        }
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // With filter set to true the rotated pixels are smoothed. The result is a new bitmap and
        // the input is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters after the prefix, so two photos taken in the same
        // second still get distinct names. A null storage directory falls back to the system temp
        // directory.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * The authority is the package name plus ".fileprovider". It must match a FileProvider
     * authority registered for the app, or getUriForFile throws.
     */
    fun getPhotoURI(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /**
     * Null when there is no path or the file cannot be read.
     */
    fun getBase64Image(path: String): String? {
        if (path.isBlank()) return null
        return try {
            // NO_WRAP gives one line with no breaks. The whole file is held in memory twice, once
            // as bytes and once as the string.
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            null
        }
    }

    fun deleteFile(file: File) {
        file.delete()
    }
}
