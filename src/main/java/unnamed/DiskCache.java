/*
 * Stores streams and bitmaps as files under a cache directory, with each key mapped to a file name
 * by the FileNameGenerator. Both write methods get their target from getFile and write to a
 * sibling ".tmp" file. They rename it over the target only when the write reports success, and
 * otherwise delete it, so partial output never lands at the final path. Buffer size, format and
 * quality are mutable fields that are read at each write.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DiskCache implements DiskCache2 {

    public final File cacheDir;
    public final File fallbackDir;
    public static final Bitmap.CompressFormat defaultCompressFormat;
    public int bufferSize;
    public Bitmap.CompressFormat compressFormat;
    public int quality;
    public final FileNameGenerator fileNameGenerator;

    public DiskCache(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator)
    {
        // The defaults are a 32768-byte buffer, PNG and quality 100. fallbackDir may be null, and
        // only cacheDir and the generator are required.
        bufferSize = 32768;
        compressFormat = defaultCompressFormat;
        quality = 100;
        if (cacheDir == null)
        {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        } else
        {
            if (fileNameGenerator == null)
            {
                throw new IllegalArgumentException("fileNameGenerator argument must be not null");
            } else
            {
                this.cacheDir = cacheDir;
                this.fallbackDir = fallbackDir;
                this.fileNameGenerator = fileNameGenerator;
                return;
            }
        }
    }

    // Writes into a temporary file first and moves it into place only when the copy succeeded.
    @Override
    public boolean writeStream(String key, InputStream inputstream, StreamUtils.ProgressListener progresslistener)
            throws IOException
    {
        File file = getFile(key);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean saved = false;
        try
        {
            BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
            try
            {
                // If copyStream throws, saved stays false. The outer finally then deletes the temp
                // file, and the exception propagates.
                saved = StreamUtils.copyStream(inputstream, bufferedoutputstream, progresslistener, bufferSize);
            }
            finally
            {
                StreamUtils.closeSilently(bufferedoutputstream);
            }
        }
        finally
        {
            // A failed rename turns a successful copy into a false result.
            if (saved && !tmpFile.renameTo(file))
            {
                saved = false;
            }
            if (!saved)
            {
                tmpFile.delete();
            }
        }
        return saved;
    }

    @Override
    public boolean writeBitmap(String key, Bitmap bitmap)
            throws FileNotFoundException
    {
        File file = getFile(key);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        // The stream is opened outside the try block, so if opening fails, FileNotFoundException
        // propagates before any temp file needs cleanup.
        BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
        boolean saved;
        try {
            saved = bitmap.compress(compressFormat, quality, bufferedoutputstream);
        } catch (Throwable throwable) {
            StreamUtils.closeSilently(bufferedoutputstream);
            tmpFile.delete();
            throw throwable;
        }
        StreamUtils.closeSilently(bufferedoutputstream);
        if (saved && !tmpFile.renameTo(file)) {
            saved = false;
        }
        if (!saved) {
            tmpFile.delete();
        }
        // After a completed compress, the bitmap is recycled whether or not it was saved, so
        // callers must not use it afterwards.
        bitmap.recycle();
        return saved;
    }

    // Uses the fallback directory when the cache directory is missing and cannot be created.
    public File getFile(String key)
    {
        key = fileNameGenerator.generate(key);
        File file = cacheDir;
        // Otherwise cacheDir is returned even when it could not be created, so the write then
        // fails on opening the file.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && fallbackDir != null && (fallbackDir.exists() || fallbackDir.mkdirs()))
        {
            file = fallbackDir;
        }
        return new File(file, key);
    }

    @Override
    public File get(String s) {
        return getFile(s);
    }

    static
    {
        defaultCompressFormat = Bitmap.CompressFormat.PNG;
    }
}
