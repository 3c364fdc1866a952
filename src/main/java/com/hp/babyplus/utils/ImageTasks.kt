/*
 * Stores and reads back the app's JPEG images on external app storage. Views are stitched into one
 * screenshot bitmap, which is written to the external cache. Image bytes are shrunk by stepping
 * the JPEG quality down, then written to the media folder of the external files directory under a
 * type prefix and a timestamp name. Reading works the other way: getImageFilePath2 resolves a
 * stored name, and compressImageTo decodes the file and re-encodes it at quality 50. EXIF
 * orientation is reported so callers can tell whether width and height are swapped.
 */
package com.hp.babyplus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import unnamed.LogUtils

class ImageTasks(private val context: Context) {

    private val filesDirPath: String? = context.getExternalFilesDir(null)?.toString()
    private val externalCacheDir: File? = context.applicationContext.externalCacheDir

    private val imageSuffix = ".jpg"

    enum class Directory(val type: String){
        MEDIA("media"),
        DATABASE("database")
    }

    /**
     * The type becomes the file-name prefix in saveImageOnDisk, so DIARY gives Diary_<millis>.jpg.
     */
    enum class ImageFileType(val type: String, val directory: Directory) {
        MEDICINE("MEDLOG", Directory.MEDIA),
        VACCINE("VaccineLog", Directory.MEDIA),
        DIARY("Diary", Directory.MEDIA),
        MEMORY("Memory", Directory.MEDIA),
        YEARBOOK("Yearbook", Directory.MEDIA),
        FACE_A_DAY("FaceADayPhoto", Directory.MEDIA)
    }

    /**
     * Save the screenshot of the [listOfViewsForScreenShot] on disk.
     *
     * @return the path of the created file.
     */
    fun saveViewsScreenshot(listOfViewsForScreenShot: ArrayList<View>): String? {
        return if (listOfViewsForScreenShot.isNotEmpty()) {
            // The millisecond timestamp keeps screenshot names distinct between calls.
            val path: String =
                externalCacheDir?.path + "/IMG_${DateTime.now().millis}_BabyPlusImage.jpg"
            //ListOfViewsForScreenShot must have at least one view, thus, calculate the width of one of the views.
            val width: Int = (listOfViewsForScreenShot[0].parent as ViewGroup).measuredWidth
            val paint: Paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.WHITE

            // This rect is the white strip, 10 px high and the full width, drawn below every view
            // as a separator.
            val rect = RectF(0f, 0f, width * 1.0f, 10f)
            //Calculate the complete screen size.
            var height = 0
            // Each view also gets a white background, which stays on it after the call. For
            // example, views of 300 and 200 px give a height of 300+10+200+10 = 520 px.
            for (viewForScreenshot: View in listOfViewsForScreenShot) {
                viewForScreenshot.setBackgroundColor(Color.WHITE)
                height += viewForScreenshot.measuredHeight + rect.bottom.toInt()
            }

            //Create Bitmap with the size of all screenshot together.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            //Start the drawing by parts.
            val canvas = Canvas(bitmap)
            var i = 0
            for (viewForScreenshot: View in listOfViewsForScreenShot) {

                //Draw each view and add a separation line between them
                viewForScreenshot.draw(canvas)
                // Translations add up on the canvas, so each view is drawn below the previous view
                // and its separator.
                canvas.translate(0f, viewForScreenshot.measuredHeight.toFloat())
                canvas.drawRect(rect, paint)
                canvas.translate(0f, rect.bottom)
                i++
            }

            //Save to file.
            val file: File = saveBitmapToFile(path, bitmap)
            file.absolutePath
        } else {
            //Returns null when no views were added to [listOfViewsForScreenShot].
            null
        }
    }

    /**
     * Writes at JPEG quality 80. I/O errors are only printed, and the File is returned either way,
     * so the caller gets a path even if nothing was written.
     */
    private fun saveBitmapToFile(filePath: String, bitmap: Bitmap): File {
        val file = File(filePath)
        try {
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Runs on the IO dispatcher. Returns the generated name from writeImageFile, or null.
     */
    suspend fun saveImageOnDisk (
        imageBytes: ByteArray?,
        imageFileType: ImageFileType
    ): String? = withContext(Dispatchers.IO) {
        val fileName = "${imageFileType.type}" + "_" + "${DateTime.now().millis}" + "${getImageSuffix()}"

        val bm: Bitmap? = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes?.size ?: 0)
        val baos = ByteArrayOutputStream()

        // Encodes at falling quality until the output is at most 128000 bytes. Each pass cuts
        // quality by 10% with truncation: 100, 90, 81, 72, 64, 57 and so on. The last encoding is
        // the one kept, and the loop ends when quality reaches 0, whatever the size.
        var quality = 100
        bm?.let {
            do {
                baos.reset()
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val j = quality * 0.9
                quality = j.toInt()
            } while (baos.toByteArray().size > 128000 && quality > 0 && quality < 101)
        }
        // Empty when the input bytes did not decode into a bitmap.
        val dataCompressed = baos.toByteArray()
        writeImageFile(dataCompressed, fileName)
    }

    /** Writes a downloaded image under its own name in the media directory (see writeImageFile). */
    fun save(input: InputStream?, imageName: String): String? = writeImageFile(input?.readBytes(), imageName)

    /**
     * Creates the media folder if needed. A new name is written and returned. If a file of that
     * name already exists, it is deleted and null is returned, so only a later call with the same
     * name writes it. Null bytes write nothing and return null.
     */
    private fun writeImageFile (byteArray: ByteArray?, imageName: String): String? {
        val path: String = getMediaDirPath()
        File(path).mkdirs()

        byteArray?.let {
            val file = File(path, imageName)
            if (!file.exists()) {
                val os = FileOutputStream(file.absolutePath)
                os.write(byteArray)
                os.close()
                return imageName
            }
            else if (file.exists()) {
                file.delete()
            }
        }
        return null
    }

    private fun getMediaDirPath(): String =  "$filesDirPath/${Directory.MEDIA.type}"

    /** Where Glide keeps its disk cache of loaded images (ImageDiskCache). */
    fun getCacheDirectoryPath(): String = File(externalCacheDir ?: context.cacheDir, "image_manager_disk_cache").path

    /**
     * Decodes the file at the given path and appends a JPEG at quality 50 to the stream. Returns
     * the decoded bitmap, or null when the file is missing or won't decode; in that case the
     * stream is left unchanged.
     */
    fun compressImageTo(uriTo: String?, byteArrayOutputStream: ByteArrayOutputStream): Bitmap? {
        try {
            return FileInputStream(uriTo).use { BitmapFactory.decodeStream(it) }
                ?.also { it.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream) }
        } catch (e: FileNotFoundException) {
            return null
        }
    }

    /**
     * An empty name or a missing file gives an empty array.
     */
    fun readImageBytes(imageName: String): ByteArray {
        val baos = ByteArrayOutputStream()
        if (imageName.isNotEmpty()) {
            val uriTo = getImageFilePath2(imageName)

            if (!File(uriTo).exists()) return byteArrayOf()

            compressImageTo(uriTo, baos)
        }
        return baos.toByteArray()
    }
    /**
     * Treats the uri's file as temporary: its image is re-encoded through compressImageTo and the
     * file is then deleted. A null uri gives an empty array.
     */
    fun readUriBytes(uri: Uri?): ByteArray {
        val baos = ByteArrayOutputStream()
        if (uri != null) {
            compressImageTo(uri.path, baos)
        }
        val file = File(uri?.path ?: "")
        if (file.exists()) {
            LogUtils.logVerbose("tempFileDelete", "isDeleted ${file.delete()}")
        }
        val bytes = baos.toByteArray()
        LogUtils.logVerbose("ByteArraySize", bytes.size.toString())
        return bytes
    }
    fun getImageUri(fileName: String): Uri {
        return Uri.fromFile(File(getImageFilePath2(fileName)))
    }
    fun getImageFile(imageName: String): File {
        val filePath = getImageFilePath2(imageName)
        return File(filePath)
    }
    /**
     * Only builds the media-folder path; nothing is checked or created.
     */
    fun getImageFilePath2(imageName: String) = "${getMediaDirPath()}/$imageName"

    /**
     * The Boolean is true for the four orientations that swap width and height: the 90 and 270
     * rotations, transpose and transverse. If the EXIF data can't be read, the result is
     * (ORIENTATION_UNDEFINED, false).
     */
    fun getExifRotation(imageInputStream: InputStream, fileUri: Uri): Pair<Int?, Boolean> {
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(imageInputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation =
            ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        if (orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
            orientation == ExifInterface.ORIENTATION_TRANSPOSE ||
            orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270
        ) {
            return Pair(orientation,true)
        } else{
            return Pair(orientation ?: ExifInterface.ORIENTATION_UNDEFINED, false)
        }
    }
    fun getContext() = context

    private fun getImageSuffix() = imageSuffix
}
