/*
 * Holds one media file's record. Every field is marked @Expose for Gson serialization.
 */
package unnamed

import com.google.gson.annotations.Expose

data class MediaModel(
    @Expose
    val filename: String,
    @Expose
    val deleted: Int? = 0,
    @Expose
    val uploaded: Int,
    @Expose
    val timestamp: Long? = 0,
    @Expose
    val babyid : Int,
    @Expose
    val fileType : String? = ""


)
