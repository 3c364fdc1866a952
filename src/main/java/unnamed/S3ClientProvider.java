package unnamed;

import com.amazonaws.services.s3.AmazonS3Client;

/** Makes the S3 client that S3SyncHelper transfers with. */
public interface S3ClientProvider {
    AmazonS3Client createS3Client();

    default AmazonS3Client client() {
        return createS3Client();
    }
}
