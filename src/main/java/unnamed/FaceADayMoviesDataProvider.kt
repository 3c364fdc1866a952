package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

/** Lists the files in the app's movies folder, where the face-a-day movies are kept. */
class FaceADayMoviesDataProvider(private val context: Context) {
    fun getfiles(): List<File>? = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.listFiles()?.toList()
}
