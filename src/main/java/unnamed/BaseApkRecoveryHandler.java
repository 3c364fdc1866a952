/*
 * Handles a native-library load failure by checking whether the app's base APK file still exists
 * on disk. If it does, recover logs that and returns false; if not, it builds a message, lets the
 * appender add details, and throws NoBaseApkException wrapping the original error.
 */
package unnamed;

import android.content.Context;

import com.facebook.soloader.NoBaseApkException;

import java.io.File;

public class BaseApkRecoveryHandler implements LibraryLoadErrorHandler {
    public final Context context;
    public final ErrorDetailsAppender recoveryLogger;

    public BaseApkRecoveryHandler(Context context, ErrorDetailsAppender recoveryLogger) {
        this.context = context;
        this.recoveryLogger = recoveryLogger;
    }

    @Override
    public boolean recover(UnsatisfiedLinkError error, ThreadedReader[] soSources) {
        String baseApkPath = context.getApplicationInfo().sourceDir;
        File apk = new File(baseApkPath);
        if (apk.exists()) {
            LoaderLog.log("soloader.recovery.CheckBaseApkExists", "Base apk exists: " + baseApkPath);
            // False reports that this handler did not recover the load; the soSources array is
            // never consulted.
            return false;
        }

        StringBuilder message = new StringBuilder("Base apk does not exist: ");
        message.append(baseApkPath);
        message.append(". ");
        // The appender writes into the same builder before it becomes the exception message.
        recoveryLogger.appendDetails(message);
        throw new NoBaseApkException(message.toString(), error);
    }
}
