package unnamed;

/** Uploads the exported analytics files (RealAWSUploader: to S3). */
public interface AnalyticsUploader {
    boolean isAvailable();

    /** Why the uploader could not be set up. */
    String errorMessage();

    /** Uploads the file at src under the key dest into bucket; true once it is stored. */
    boolean upload(String src, String dest, String bucket);

    void cancel();
}
