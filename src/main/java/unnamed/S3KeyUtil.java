/*
 * Produces a presigned URL for an object stored under objectId/fileName. It signs with one of two
 * embedded keys, chosen by a test configuration flag.
 */
package unnamed;

import com.hp.config.TestConfig;
import com.philips.synccomponent.S3SyncHelper;
import kotlin.jvm.internal.Intrinsics;

public abstract class S3KeyUtil {

    public static final String getSigningKey() {
        byte[] signingKey;
        // ParseServerMode defaults to false, so the default key is used unless the test
        // configuration turns it on.
        if (TestConfig.getInstance().getBoolean("ParseServerMode", false)) {
            signingKey = ServerKeys.PARSE_SERVER_KEY;
        } else {
            signingKey = ServerKeys.DEFAULT_KEY;
        }
        CryptoConstants.CryptoHelper cryptoHelper = CryptoConstants.Companion;
        Intrinsics.checkNotNull(signingKey);
        return cryptoHelper.decrypt(signingKey);
    }


    public static final String buildObjectKey(String fileName, String objectId, S3SyncHelper s3SyncHelper) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(s3SyncHelper, "s3SyncHelper");
        // Joins the id and the name with a slash, e.g. "abc" and "a.jpg" give "abc/a.jpg".
        String serverTag = objectId + "/" + fileName;
        return s3SyncHelper.getPresignedUrl(getSigningKey(), serverTag);
    }
}
