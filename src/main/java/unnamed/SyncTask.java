package unnamed;

import com.philips.synccomponent.FileType;

import java.io.File;

/**
 * One S3 transfer for S3SyncHelper: the object key, the kind of file, the bucket and the file on
 * the device.
 */
public final class SyncTask {
    public final String key;
    public final FileType fileType;
    public final String bucket;
    public final File file;

    public SyncTask(String key, FileType fileType, String bucket, File file) {
        this.key = key;
        this.fileType = fileType;
        this.bucket = bucket;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getBucket() {
        return bucket;
    }

    public File getFile() {
        return file;
    }

    /** A transfer needs a key, a bucket and an existing file. */
    public boolean isValid() {
        return key != null && !key.isEmpty() && bucket != null && !bucket.isEmpty()
                && file != null && file.exists();
    }

    @Override
    public String toString() {
        return "SyncTask(" + fileType + ", " + bucket + "/" + key + ", " + file + ")";
    }
}
