package unnamed;

import com.hp.config.TestConfig;

/** The bucket photos are backed up to (the media bucket setting; the test one in ParseServerMode). */
public final class ImageBucket {
    private ImageBucket() {
    }

    public static String getBucketName() {
        return CryptoConstants.decrypt(TestConfig.getInstance().getBoolean("ParseServerMode", false)
                ? ServerKeys.MEDIA_FILE_TEST_BUCKET_NAME : ServerKeys.MEDIA_FILE_BUCKET_NAME);
    }
}
