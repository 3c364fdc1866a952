package com.philips.dbcomponent;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.ActionHandler;
import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;

/**
 * Helpers to compress and restore database files.
 */
public abstract class DatabaseArchive {
	/**
	 * All archive helpers live on this single companion instance.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * The type Companion.
	 */
	public static final class Companion {
		// region Constructors.
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
		// endregion

		// region Public functions
		/**
		 * Compresses the database file, trying a second time if the first attempt fails.
		 *
		 * @param context                 The context
		 * @param dbFolderName            The database folder name
		 * @param dbFileName              The database file name
		 * @param errorReportingFun       The error reporting function
		 *
		 * @return The compressed file, or null if both attempts failed
		 */
		public final File openDatabaseFile(Context context, String dbFolderName, String dbFileName, ActionHandler errorReportingFun) {
			File file;
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(dbFolderName, "dbFolderName");
			Intrinsics.checkNotNullParameter(dbFileName, "dbFileName");
			Intrinsics.checkNotNullParameter(errorReportingFun, "errorReportingFun");
			// The first failure is reported and then retried once. If both attempts fail, the
			// handler runs twice and null is returned.
			try {
				file = compressDatabase(context, dbFolderName, dbFileName);
			} catch (Exception e) {
				errorReportingFun.invoke(e);
				try {
					file = compressDatabase(context, dbFolderName, dbFileName);
				} catch (Exception retryException) {
					errorReportingFun.invoke(retryException);
					file = null;
				}
			}
			return file;
		}

		/**
		 * Compresses the database file into its ".gz" counterpart in the same folder.
		 *
		 * @param context       The context
		 * @param dbFolderName  The database folder name
		 * @param dbFileName    The database file name
		 *
		 * @return The compressed file
		 */
		public final File compressDatabase(Context context, String dbFolderName, String dbFileName) throws IOException {
			byte[] buffer = new byte[1024];
			String databasePath = getDatabasePath(context, dbFolderName, dbFileName);
			// mkdir creates only the last folder level, and its result is ignored, so an existing
			// folder is fine.
			new File(getFolderPath(context, dbFolderName)).mkdir();
			String absolutePath = new File(getCompressedPath(context, dbFolderName, dbFileName)).getAbsolutePath();
			// The .gz is created, or truncated, before the source is opened. A missing database
			// then throws FileNotFoundException and leaves an empty archive.
			GZIPOutputStream gzipOutputStream = new GZIPOutputStream(new FileOutputStream(absolutePath));
			FileInputStream fileInputStream = new FileInputStream(databasePath);
			int read = fileInputStream.read(buffer);
			// read returns -1 at end of file, which ends the copy.
			while (read > 0) {
				gzipOutputStream.write(buffer, 0, read);
				read = fileInputStream.read(buffer);
			}
			fileInputStream.close();

			// finish writes the gzip trailer. Without it the archive cannot be decompressed.
			gzipOutputStream.finish();
			gzipOutputStream.close();
			File file = new File(absolutePath);
			byte[] fileBytes = new byte[(int) file.length()];
			FileInputStream compressedFileStream = new FileInputStream(file);
			compressedFileStream.read(fileBytes);
			compressedFileStream.close();
			return file;
		}

		/**
		 * Gets the zipped database absolute file path.
		 *
		 * @param context       The context
		 * @param dbFolderName  The database folder name
		 * @param dbFileName    The database file name
		 */
		public final String getCompressedPath(Context context, String dbFolderName, String dbFileName) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(dbFolderName, "dbFolderName");
			Intrinsics.checkNotNullParameter(dbFileName, "dbFileName");
			// For example, folder "db" and file "a.sqlite" give "<filesDir>/db/a.sqlite.gz".
			return getDatabasePath(context, dbFolderName, dbFileName) + ".gz";
		}

		/**
		 * Gets the database absolute file path.
		 *
		 * @param context       The context
		 * @param dbFolderName  The database folder name
		 * @param dbFileName    The database file name
		 */
		public final String getDatabasePath(Context context, String dbFolderName, String dbFileName) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(dbFolderName, "dbFolderName");
			Intrinsics.checkNotNullParameter(dbFileName, "dbFileName");
			// For example, folder "db" and file "a.sqlite" give "<filesDir>/db/a.sqlite".
			return getFolderPath(context, dbFolderName) + "/" + dbFileName;
		}

		/**
		 * Gets the database folder path.
		 *
		 * @param context           The context
		 * @param parentFolderName  The database folder name inside the application files folder
		 */
		public final String getFolderPath(Context context, String parentFolderName) {
			// getFilesDir is a File, and string concatenation uses its path.
			return context.getFilesDir() + "/" + parentFolderName;
		}

		/**
		 * Restore a zipped database, then delete the zipped file.
		 *
		 * @param context           The context
		 * @param dbFolderName      The database folder name to which the data base has to be uncompressed
		 * @param dbFileName        The database file name
		 * @param errorReportingFun The error reporting function
		 *
		 * @return true if the database was restored
		 */
		public final boolean restoreDatabase(Context context, String dbFolderName, String dbFileName, ActionHandler errorReportingFun) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(dbFolderName, "dbFolderName");
			Intrinsics.checkNotNullParameter(dbFileName, "dbFileName");
			Intrinsics.checkNotNullParameter(errorReportingFun, "errorReportingFun");
			String compressedPath = getCompressedPath(context, dbFolderName, dbFileName);
			// With no archive, false is returned without reporting anything, and nothing is
			// deleted.
			if (!new File(compressedPath).exists()) {
				return false;
			}
			try {
				String databasePath = getDatabasePath(context, dbFolderName, dbFileName);
				File file = new File(databasePath);
				// The existing database is removed before decompression. If decompression then
				// fails, false is returned and the database file may be missing or partial.
				if (file.exists()) {
					file.delete();
				}
				byte[] buffer = new byte[1024];
				GZIPInputStream gzipInputStream = new GZIPInputStream(new FileInputStream(compressedPath));
				FileOutputStream fileOutputStream = new FileOutputStream(databasePath);
				int read = gzipInputStream.read(buffer);
				while (read > 0) {
					fileOutputStream.write(buffer, 0, read);
					read = gzipInputStream.read(buffer);
				}
				gzipInputStream.close();
				fileOutputStream.close();
				return true;
			} catch (IOException e) {
				errorReportingFun.invoke(e);
				return false;
			} finally {
				// The archive is deleted after every attempt, successful or not, so a failed
				// restore cannot be retried from it.
				try {
					new File(compressedPath).delete();
				} catch (Exception deleteException) {
					errorReportingFun.invoke(deleteException);
				}
			}
		}
		// endregion
	}
}
