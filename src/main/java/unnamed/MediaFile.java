/*
 * Holds one media_files row for the DAO: find and findByTitle build one from a cursor, and the
 * insert, update and delete adapters read it back through the getters. The constructor takes the
 * six columns in table order. Only uploaded and deleted have setters, but every field is public
 * and can also be written directly.
 */
package unnamed;

/**
 * One row of media_files: a photo file of a baby and its upload state (uploaded, deleted 0/1; timestamp in seconds).
 */
public final class MediaFile {
    public String filename;
    public int uploaded;
    /**
     * Boxed, so it can be null, unlike uploaded and babyId; the adapters bind SQL NULL for a null
     * timestamp.
     */
    public Double timestamp;
    public Integer deleted;
    public int babyId;
    public String fileType;

    public MediaFile(String filename, int uploaded, Double timestamp, Integer deleted, int babyId, String fileType) {
        this.filename = filename;
        this.uploaded = uploaded;
        this.timestamp = timestamp;
        this.deleted = deleted;
        this.babyId = babyId;
        this.fileType = fileType;
    }

    public String getFilename() {
        return filename;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public Double getTimestamp() {
        return timestamp;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getFileType() {
        return fileType;
    }
}
