/*
 * Turns Android content, document and file URIs into local file paths, copies URI content into the
 * app cache, and saves bitmaps as PNG files. getPathFromUri picks a strategy by URI kind. Document
 * URIs from external storage, downloads or media each have their own lookup. Other content URIs
 * use their _data column, and file URIs use their own path. A downloads lookup that fails falls
 * back to copying the content into the cache through copyToCache and copyUriToFile. Most failures
 * are logged and end in a null result.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileUtils {
    /**
     * Returns the target file's absolute path after a full copy. It returns null if the resolver
     * gives no stream, or if any IOException is recorded to Crashlytics. The output file is opened
     * before the null-stream check, so it is created or truncated even when nothing is copied.
     */
    public static String copyUriToFile(Context context, Uri uri, File file) {
        String absolutePath = null;
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                if (openInputStream != null) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        // The copy stops when read returns -1 at end of stream, or 0.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    absolutePath = file.getAbsolutePath();
                }
            } catch (Throwable e) {
                // The output stream is closed by hand on failure. The close error is added as
                // suppressed so the original exception reaches the outer catch.
                try {
                    fileOutputStream.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            fileOutputStream.close();
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return absolutePath;
    }

    /**
     * Returns true if the directory already exists, or else whether mkdirs created it. dirName is
     * joined straight onto the cache directory's string form, with no separator added.
     */
    public static boolean ensureExternalCacheDir(Context context, String dirName) {
        File file = new File(context.getExternalCacheDir().toString() + dirName);
        boolean exists = file.exists();
        if (!exists) {
            return file.mkdirs();
        }
        return exists;
    }

    /**
     * Names the cache copy after the provider's display name and returns its path. It returns null
     * if the query yields no row or if any exception is recorded.
     */
    public static String copyToCache(Context context, Uri uri) {
        String path = null;
        try {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        String string = query.getString(query.getColumnIndex("_display_name"));
                        // Keep only the last path segment so the provider cannot escape the cache directory
                        File file = new File(context.getCacheDir(), new File(string).getName());
                        path = copyUriToFile(context, uri, file);
                    }
                } catch (Throwable e) {
                    // The cursor is closed before the exception is rethrown, and the outer catch
                    // records it.
                    try {
                        query.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return path;
    }

    /**
     * Returns the _data value from the first row, or null if the cursor is null or empty. The
     * finally block closes the cursor on every path, but query exceptions still reach the caller.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        // Document URIs are checked first because they can also have the content scheme. A
        // document from any other provider gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                return getExternalPath(uri);
            }
            if (isDownloadsDocument(uri)) {
                return getDownloadsPath(context, uri);
            }
            if (isMediaDocument(uri)) {
                return getMediaPath(context, uri);
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
    }

    public static String getDownloadsPath(Context context, Uri uri) {
        try {
            return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return copyToCache(context, uri);
        }
    }

    /**
     * An id of "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg" and maps under the
     * external storage root. Any other volume gives null.
     */
    public static String getExternalPath(Uri uri) {
        String[] split = DocumentsContract.getDocumentId(uri).split(":", -1);
        String type = split[0];
        if ("primary".equalsIgnoreCase(type)) {
            return Environment.getExternalStorageDirectory() + "/" + split[1];
        }
        return null;
    }

    /**
     * An id of "image:42" selects the images collection and queries row _id=42. The video and
     * audio prefixes work the same way.
     */
    public static String getMediaPath(Context context, Uri uri) {
        String[] split = DocumentsContract.getDocumentId(uri).split(":");
        String type = split[0];
        return getDataColumn(context, "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?", new String[]{split[1]});
    }

    /**
     * Catches anything getPathFromUri throws, such as a failed query, logs it, and returns null.
     */
    public static String getPathSafely(Context context, Uri uri) {
        try {
            return getPathFromUri(context, uri);
        } catch (Exception e) {
            AppLogger.warnWithThrowable("Exception", "FileUtil", e);
            return null;
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            // An existing file is deleted first, so createNewFile can then return true and the
            // bitmap replaces it.
            if (file.exists()) {
                file.delete();
            }
            if (file.createNewFile()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 85 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
                    fileOutputStream.flush();
                }
                return;
            }
            AppLogger.warnWithDetail("FileUtils", "FileUtils", "Could not open temp file");
        } catch (IOException e) {
            AppLogger.warnWithThrowable("IOException", "FileUtils: Unable to save temp file", e);
        } catch (Exception e2) {
            AppLogger.warnWithThrowable("Exception", "FileUtil", e2);
        }
    }
}
