package unnamed

import android.net.Uri
import androidx.databinding.BaseObservable
import com.google.android.exoplayer2.MediaItem

/**
 * A card's image (a hero card's cover): stored bytes, a URI, a URL or, failing those, the drawable;
 * the binding shows the first it has. A URL is also the cover video the hero card plays.
 */
class CardImageModel @JvmOverloads constructor(
    var iconDrawableResId: Int,
    var imageUrl: String? = null,
    var imageUri: Uri? = null,
    var imageBytes: ByteArray = ByteArray(0),
    var imageSource: String? = null,
    var listener: ImageListener? = null
) : BaseObservable() {

    var iconDrawableAsByteArray: ByteArray
        get() = imageBytes
        set(value) {
            imageBytes = value
        }

    fun toMediaItem(): MediaItem? = imageUrl?.takeIf { it.isNotEmpty() }?.let { MediaItem.fromUri(it) }
}
