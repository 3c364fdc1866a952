package unnamed

import android.graphics.Bitmap
import com.hp.babyplus.baby20.dao.IListItem

class VideoInfo internal constructor(val videoKey: String, val videoPath: String) :
    SelectableListItem(false, IListItem.Type.LIST_ITEM_FACE_A_DAY_VIDEO, "", 0, null, "", false),
    Comparable<VideoInfo> {
    var thumbnail: Bitmap? = null
    override fun compareTo(other: VideoInfo): Int {
        return compareByKey(other)
    }

    override fun equals(other: Any?): Boolean {
        // Equality looks only at videoKey; a null or non-VideoInfo argument is not equal.
        return other is VideoInfo && videoKey == other.videoKey
    }

    /**
     * Orders by videoKey: negative, 0 or positive as this key sorts before, equal to or after the other.
     */
    fun compareByKey(other: VideoInfo): Int {
        return videoKey.compareTo(other.videoKey)
    }

}
