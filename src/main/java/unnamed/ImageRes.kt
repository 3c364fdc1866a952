/*
 * Describes an image by drawable resource id, URL or raw bytes, plus display settings and an
 * optional bitmap. It also finds a cached file for the image. withFileNames stores two paths on a
 * private FileCache that belongs to this instance, and resolveFile checks those paths in order.
 * Equality and hashing depend only on the resource id, the URL and the byte contents.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import java.io.File

class ImageRes @JvmOverloads constructor(
    var iconDrawableResId: Int,
    var imageURL: String,
    var iconDrawableAsByteArray: ByteArray = ByteArray(0),
    val backgroundColorResId: Int = R.color.dpui_primary,
    val bitmap: Bitmap? = null
) {
    private val fileCache: FileCache = FileCache("", "")
    var listener: ImageListener? = null
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    var altText: String = ""

    /** The name of the colour palette the image is tinted with (an ad's palette); "" for none. */
    var palette: String = ""

    /**
     * The no-argument form uses resource id 0 and an empty URL, with defaults for every other
     * parameter.
     */
    constructor() : this(0, "")

    /**
     * Bitmap, colours, listener, scale type, alt text, palette and file names are ignored here, so
     * two images that differ only in these fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageRes

        if (iconDrawableResId != other.iconDrawableResId) return false
        if (imageURL != other.imageURL) return false
        if (!iconDrawableAsByteArray.contentEquals(other.iconDrawableAsByteArray)) return false

        return true
    }

    /**
     * Returns the file at cacheFileName if it exists, otherwise the file at fileName, otherwise
     * null; any exception thrown while checking also gives null.
     */
    fun resolveFile(): File? {
        try {
            var tFile = File(fileCache.cacheFileName)
            if (tFile.exists()) {
                return tFile
            }

            // fall back to the second file name
            tFile = File(fileCache.fileName)
            if (tFile.exists()) {
                return tFile
            }
        } catch (e: Exception) {}
        return null
    }

    override fun hashCode(): Int {
        var result = iconDrawableResId
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + iconDrawableAsByteArray.contentHashCode()
        return result
    }

    /**
     * Changes this instance in place and returns it, so it can be chained after construction.
     */
    fun withFileNames(cacheFileName: String, fileName: String): ImageRes {
        fileCache.cacheFileName = cacheFileName
        fileCache.fileName = fileName
        return this
    }

    /**
     * Byte contents are printed element by element; listener, scale type, alt text and palette are
     * left out.
     */
    override fun toString(): String {
        return "ImageRes(iconDrawableResId=$iconDrawableResId, imageURL=$imageURL, iconDrawableAsByteArray=${iconDrawableAsByteArray.contentToString()}, backgroundColorResId=$backgroundColorResId, bitmap=$bitmap)"
    }
}
