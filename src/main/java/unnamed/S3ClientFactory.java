/*
 * Builds an S3 client for the us-east-1 region. By default the client signs requests with the
 * session credentials stored in preferences. When the decrypted endpoint setting is non-empty, the
 * client instead uses anonymous credentials, that endpoint and path-style addressing.
 */
package unnamed;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import kotlin.jvm.internal.Intrinsics;

public final class S3ClientFactory implements S3ClientProvider {

    public final AppPreferences preferences;

    public S3ClientFactory(AppPreferences babyAppPreference) {
        Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
        this.preferences = babyAppPreference;
    }

    @Override
    public AmazonS3Client createS3Client() {
        // The region is fixed in both branches; only the endpoint can change.
        Region region = Region.getRegion(Regions.US_EAST_1);

        // Credentials are read from preferences on every call, so each new client gets whatever is
        // stored at that moment.
        BasicSessionCredentials basicSessionCredentials = preferences.getSessionCredentials();
        StaticCredentialsProvider credentialsProvider = new StaticCredentialsProvider(basicSessionCredentials);

        // The S3 server setting points the client at the server on this machine, which takes
        // unsigned requests (a signed upload would go out in aws-chunks).
        String endpoint = CryptoConstants.decrypt(ServerKeys.ANALYTICS_ENDPOINT);
        // An empty setting skips the override and falls through to the signed client below.
        if (!endpoint.isEmpty()) {
            AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials(), region);
            client.setEndpoint(endpoint);
            // Path-style access puts the bucket in the URL path instead of the host name, so
            // requests work against a plain host endpoint.
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            return client;
        }
        return new AmazonS3Client(credentialsProvider, region);
    }
}
