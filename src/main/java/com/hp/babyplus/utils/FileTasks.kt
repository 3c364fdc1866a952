/*
 * Manages the local SQLite database file and nearby storage: it resolves the main, uncompressed,
 * temp and compressed paths, hands archiving and restoring to DatabaseArchive, and swaps files by
 * rename and copy. The flags in the companion object are shared by every instance. Through
 * getUserDbDir, they decide whether restores and download paths use the uncompressed directory or
 * the main one. A restore first moves the main database to a _temp path. On failure restoreUserDB
 * moves it back; after a restore into the uncompressed directory, replaceUserDbWithUncompressed
 * copies the result in.
 */
package com.hp.babyplus.utils

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.hp.babyplus.events.AwsEvent
import com.philips.dbcomponent.DatabaseArchive
import unnamed.AppConstants
import unnamed.AppInterface
import unnamed.BabyPlusLogger
import java.io.File

class FileTasks(
    private val context: Context,
    private val appInterface: AppInterface
) {
    companion object FileHelper {
        /**
         * Companion state, so all instances see one value; compressionActive and compressionDone
         * together choose the directory in getUserDbDir, while unCompressing is only stored and
         * read back.
         */
        private var compressionActive = false
        private var unCompressing = false
        private var compressionDone = false
        fun setCompressionActive(b: Boolean) {
            compressionActive = b
        }

        fun setUnCompressing(b: Boolean) {
            unCompressing = b
        }

        fun setCompressionDone(b: Boolean) {
            compressionDone = b
        }

        fun deleteFileOrDir(cacheDir: File): Boolean {
            // A missing path is not a directory, so it goes to delete() and yields false.
            return if (cacheDir.isDirectory)
                cacheDir.deleteRecursively() else
                cacheDir.delete()
        }

        fun getSoundFilePath(fileName: String): String {
            // getSoundsDirectory() already ends in a slash, so only a fixed subfolder and the name
            // are appended; existence is not checked here.
            return "${getSoundsDirectory()}DisneyLullabies/$fileName"
        }

        fun getSoundsDirectory(): String {
            return "${Environment.getExternalStorageDirectory()}/BabyPlus/Sounds/"
        }

        fun existsInMediaStore(context: Context, fileName: String): Boolean {
            // From API 29 it scans every external audio row for a display name exactly equal to
            // fileName; older versions check the file at getSoundFilePath instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val projection = arrayOf(MediaStore.Audio.Media.DISPLAY_NAME)
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        null
                    )
                    // The finally block still closes the cursor on this early return.
                    if (cursor == null || cursor.count == 0) {
                        return false
                    }
                    val fileNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        if (cursor.getString(fileNameColumn).equals(fileName)) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                    // Query failures are only logged, not reported, and the method answers false.
                    logException(e)
                }finally {
                    cursor?.close()
                }
                return false
            } else {
                return fileExists(getSoundFilePath(fileName))
            }
        }

        private fun fileExists(filePath: String): Boolean {
            val resourceFile = File(filePath)
            return resourceFile.exists()
        }

        private fun logException(e: Exception) {
            BabyPlusLogger.debugWithThrowable(
                "FileTasks",
                e.localizedMessage,
                e
            )
        }

        fun isUnCompressing(): Boolean {
            return unCompressing
        }

        /** The databases of a sign-in are being downloaded; the sign-in screen puts them in use. */
        fun isCompressionDone(): Boolean {
            return compressionDone
        }

        /** A download into the cloud temp folder (for a merge) is under way. */
        fun isCompressionActive(): Boolean {
            return compressionActive
        }
    }

    /**
     * Results of the individual deletes are not checked, so the caller cannot tell whether any
     * step failed.
     */
    fun deleteCacheFiles() {
        context.getExternalFilesDir(null)?.let { deleteFileOrDir(it) }
        context.getCacheDir()?.let { deleteFileOrDir(it) }
        context.getFilesDir()?.let {
            // it.parent is the app's data directory, so this clears stored preferences and web
            // view data on disk.
            deleteFileOrDir(File("${it.parent}/shared_prefs/"))
            deleteFileOrDir(File("${it.parent}/app_webview/"))
        }
        deleteFileOrDir(
            File(
                "${Environment.getExternalStorageDirectory().absolutePath}/BabyPlus/"
            )
        )
    }

    fun compressUserDB(): File? {
        // The main database directory and fixed file name go to DatabaseArchive; any exception it
        // passes back is logged and reported, and its File? result is returned unchanged.
        return DatabaseArchive.Companion.openDatabaseFile(
            context, AppConstants.getDatabaseDir(),
            "hpbaby_v2.0.sqlite"
            ) {
                logException(it)
            }
    }

    /**
     * Unlike the companion version, this one also forwards the exception to appInterface; instance
     * methods and their lambdas resolve here.
     */
    private fun logException(e: Exception) {
        BabyPlusLogger.debugWithThrowable("FileTasks", e.localizedMessage, e)
        appInterface.reportException(e)
    }

    /**
     * True only when the source exists, the destination's parent already exists and renameTo
     * succeeds; parents are not created, so a move into a missing folder returns false and leaves
     * the file alone.
     */
    fun renameFile(sourcePath: String, destinationPath: String): Boolean {
        try {
            val old = File(sourcePath)
            if (old.exists()) {
                val new = File(destinationPath)
                new.parentFile?.let { parentFile ->
                    if (parentFile.exists()) {
                        return old.renameTo(new)
                    }
                }
            }
        } catch (e: Exception) {
            logException(e)
            BabyPlusLogger.debug("DATABASE_MERGE", "logException--${e.message ?: ""}")
        }
        return false
    }

    fun unCompressUserDB(): Boolean {
        BabyPlusLogger.debug("DATABASE_MERGE", "unCompressUserDB")
        // Its result is not checked, so the restore runs even when there was no database to move
        // aside.
        renameUserDbToTemp() // Rename the user db to temp db
        // With compressionActive true and compressionDone false this restores into the
        // uncompressed directory, leaving the main path empty until replaceUserDbWithUncompressed;
        // otherwise it restores straight into the main directory.
        val status = DatabaseArchive.Companion.restoreDatabase(
            context, getUserDbDir(),
            "hpbaby_v2.0.sqlite"
            ) {
                logException(it)
            }
        if (!status) {
            BabyPlusLogger.debug("DATABASE_MERGE", "unCompressUserDB failed for ${getUserDbDir()}")
            restoreUserDB()
        } else {
            BabyPlusLogger.debug("DATABASE_MERGE", "unCompressUserDB was successful}")
        }
        return status
    }

    fun restoreUserDB() {
        try {
            // Clearing the main path first means that, if no temp file exists, renameFile returns
            // false and the main path ends up empty.
            deleteFileOrDir(File(getUserDbPath())) // delete the uncompressed Db if exist
            renameFile(getTempDbPath(), getUserDbPath()) // then, restore the original db
        } catch (e: Exception) {
            logException(e)
        }
    }

    // Copies the uncompressed db over the user db, then removes the copy and the temp db
    fun replaceUserDbWithUncompressed() {
        try {
            val source = File(getUncompressedDbPath())
            BabyPlusLogger.debug("DATABASE_MERGE", "source--$source")
            val destination = File(getUserDbPath())
            BabyPlusLogger.debug("DATABASE_MERGE", "destination--$destination")
            // copyTo checks the source before it deletes the old db, so a missing uncompressed
            // file leaves the user db in place.
            source.copyTo(destination, overwrite = true)
            // These deletes run only after copyTo succeeds; if it throws, the temp database stays
            // for restoreUserDB.
            deleteFileOrDir(File(getUncompressedDbPath()))
            deleteFileOrDir(File(getTempDbPath()))
        } catch (e: Exception) {
            logException(e)
        }
    }

    fun getUncompressedDbPath(): String {
        return DatabaseArchive.Companion.getDatabasePath(
            context, AppConstants.getUncompressedDatabaseDir(), "hpbaby_v2.0.sqlite"
        )
    }

    fun getUserDbPath(): String {
        return DatabaseArchive.Companion.getDatabasePath(
            context, AppConstants.getDatabaseDir(), "hpbaby_v2.0.sqlite"
        )
    }

    fun getDbFilePath(eventType: AwsEvent.EventType): String {
        // For DOWNLOAD the path follows getUserDbDir(), so during an active, unfinished
        // compression it lies in the uncompressed directory; every other event type uses the main
        // database directory.
        return if (eventType == AwsEvent.EventType.DOWNLOAD) {
            BabyPlusLogger.debug("DATABASE_MERGE", "getCompressedUserDBFilePath : ${getUserDbDir()}")
            DatabaseArchive.Companion.getCompressedPath(
                context, getUserDbDir(), "hpbaby_v2.0.sqlite"
            )
        } else DatabaseArchive.Companion.getCompressedPath(
            context, AppConstants.getDatabaseDir(), "hpbaby_v2.0.sqlite"
        )
    }

    private fun getUserDbDir(): String {
        // Only active true with done false picks the uncompressed directory; the other three
        // combinations pick the main one.
        return if (compressionActive && !compressionDone)
            AppConstants.getUncompressedDatabaseDir()
        else AppConstants.getDatabaseDir()
    }

    fun getTempDbPath(): String {
        val userDbPath = getUserDbPath()
        // The temp file sits beside the main one, e.g. .../hpbaby_v2.0.sqlite becomes
        // .../hpbaby_v2.0.sqlite_temp, so the swap is a rename within one folder.
        return "${userDbPath}_temp"
    }

    private fun renameUserDbToTemp(): Boolean {
        return renameFile(getUserDbPath(), getTempDbPath())
    }
}
