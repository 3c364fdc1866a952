package com.philips.dbcomponent

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Helpers to compress and restore database files. All archive helpers live on the companion.
 */
abstract class DatabaseArchive {
    companion object {
        /**
         * Compresses the database file, trying a second time if the first attempt fails.
         *
         * @return The compressed file, or null if both attempts failed
         */
        fun openDatabaseFile(context: Context, folderName: String, databaseFileName: String,
                             errorReportingFun: (Exception) -> Any?): File? {
            return try {
                compressDatabase(context, folderName, databaseFileName)
            } catch (e: Exception) {
                errorReportingFun(e)
                try {
                    compressDatabase(context, folderName, databaseFileName)
                } catch (retryException: Exception) {
                    errorReportingFun(retryException)
                    null
                }
            }
        }

        /**
         * Compresses the database file into its ".gz" counterpart in the same folder.
         */
        @Throws(IOException::class)
        fun compressDatabase(context: Context, folderName: String, databaseFileName: String): File {
            val buffer = ByteArray(1024)
            val databasePath = getDatabasePath(context, folderName, databaseFileName)
            File(getFolderPath(context, folderName)).mkdir()
            val absolutePath = File(getCompressedPath(context, folderName, databaseFileName)).absolutePath
            GZIPOutputStream(FileOutputStream(absolutePath)).use { gzipOutputStream ->
                FileInputStream(databasePath).use { fileInputStream ->
                    var read = fileInputStream.read(buffer)
                    while (read > 0) {
                        gzipOutputStream.write(buffer, 0, read)
                        read = fileInputStream.read(buffer)
                    }
                }
                gzipOutputStream.finish()
            }
            return File(absolutePath)
        }

        /** Gets the zipped database absolute file path. */
        fun getCompressedPath(context: Context, folderName: String, databaseFileName: String): String {
            return getDatabasePath(context, folderName, databaseFileName) + ".gz"
        }

        /** Gets the database absolute file path. */
        fun getDatabasePath(context: Context, folderName: String, databaseFileName: String): String {
            return getFolderPath(context, folderName) + "/" + databaseFileName
        }

        /** Gets the database folder path inside the application files folder. */
        fun getFolderPath(context: Context, parentFolderName: String): String {
            return "${context.filesDir}/$parentFolderName"
        }

        /**
         * Restores a zipped database, then deletes the zipped file.
         *
         * @return true if the database was restored
         */
        fun restoreDatabase(context: Context, folderName: String, databaseFileName: String,
                            errorReportingFun: (Exception) -> Any?): Boolean {
            val compressedPath = getCompressedPath(context, folderName, databaseFileName)
            // With no archive, false is returned without reporting anything, and nothing is
            // deleted.
            if (!File(compressedPath).exists()) {
                return false
            }
            try {
                val file = File(getDatabasePath(context, folderName, databaseFileName))
                // The existing database is removed before decompression. If decompression then
                // fails, false is returned and the database file may be missing or partial.
                if (file.exists()) {
                    file.delete()
                }
                val buffer = ByteArray(1024)
                GZIPInputStream(FileInputStream(compressedPath)).use { gzipInputStream ->
                    FileOutputStream(file).use { fileOutputStream ->
                        var read = gzipInputStream.read(buffer)
                        while (read > 0) {
                            fileOutputStream.write(buffer, 0, read)
                            read = gzipInputStream.read(buffer)
                        }
                    }
                }
                return true
            } catch (e: IOException) {
                errorReportingFun(e)
                return false
            } finally {
                // The archive is deleted after every attempt, successful or not, so a failed
                // restore cannot be retried from it.
                try {
                    File(compressedPath).delete()
                } catch (deleteException: Exception) {
                    errorReportingFun(deleteException)
                }
            }
        }
    }
}
