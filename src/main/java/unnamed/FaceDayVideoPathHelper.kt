package unnamed

import android.content.Context
import java.io.File

/** The folder the face-a-day movies are kept in (deleted with the user's local files at logout). */
class FaceDayVideoPathHelper(private val context: Context) {

    fun pathProvider(): FaceDayVideoPathHelper = this

    fun rootPath(): String = File(context.getExternalFilesDir(null), "FaceADayVideos").path
}
