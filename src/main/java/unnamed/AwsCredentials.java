package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The S3 session credentials of the signed-in user. The Parse Server hands them out (cloud
 * function "getAWSCredentials"); they are kept in the preferences, where S3ClientFactory reads
 * them, until they expire or the user signs out.
 */
public final class AwsCredentials {
    public final AppPreferences babyAppPreference;

    public AwsCredentials(AppPreferences babyAppPreference) {
        this.babyAppPreference = babyAppPreference;
    }

    /**
     * Fetches new credentials unless the stored ones are still valid. The callback runs once the
     * fetch ends, whatever its result (a failed fetch gives its exception).
     */
    public void fetchCredentials(FunctionCallback<Unit> callback) {
        if (babyAppPreference.getAwsTokenExpiryTime().after(new Date())
                && !babyAppPreference.getSplitValue("AWS_ACCESS_ID").isEmpty()) {
            callback.done(Unit.INSTANCE, null);
            return;
        }
        ParseCloud.callFunctionInBackground("getAWSCredentials", new HashMap<String, Object>(),
                (FunctionCallback<Map<String, Object>>) (result, e) -> {
                    if (e == null && result != null) {
                        babyAppPreference.setAwsAccessId(String.valueOf(result.get("accessKeyId")));
                        babyAppPreference.setAwsSecretAccess(String.valueOf(result.get("secretAccessKey")));
                        babyAppPreference.setAwsSessionToken(String.valueOf(result.get("sessionToken")));
                        Object expiration = result.get("expiration");
                        babyAppPreference.setAwsTokenExpiryTime(expiration instanceof Number
                                ? ((Number) expiration).longValue() : 0L);
                    }
                    callback.done(Unit.INSTANCE, e);
                });
    }

    /** Forgets the stored credentials; onCleared runs afterwards when given. */
    public void clearCredentials(Runnable onCleared) {
        babyAppPreference.setAwsAccessId("");
        babyAppPreference.setAwsSecretAccess("");
        babyAppPreference.setAwsSessionToken("");
        babyAppPreference.setAwsTokenExpiryTime(0L);
        if (onCleared != null) {
            onCleared.run();
        }
    }

    /** clearCredentials with its default argument (bit 1 of mask: no callback). */
    public static void clearCredentials(AwsCredentials credentials, Runnable onCleared, int mask, Object marker) {
        credentials.clearCredentials((mask & 1) != 0 ? null : onCleared);
    }
}
