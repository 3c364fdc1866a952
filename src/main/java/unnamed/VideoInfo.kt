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
        // Equality looks only at videoKey; a null or non-VideoInfo argument throws.
        return videoKey == (other as VideoInfo?)!!.videoKey
    }

    /**
     * Never positive: 0 when the other key contains this one, else -1.
     */
    fun compareByKey(other: VideoInfo): Int {
        return if (other.videoKey.contains(videoKey)) 0 else -1
    }

}
