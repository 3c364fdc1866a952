/*
 * Finds the current process name and compares it with the expected main process name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Configuration;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = WorkManagerLogger.createTag("ProcessUtils");

    /**
     * Tries three sources in order: Application.getProcessName on API 28 and later, a reflective
     * ActivityThread lookup, and then the running processes list matched by pid.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            // A non-String result falls through to the pid lookup below.
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable th) {
            // A failed reflection attempt is only logged at debug level, and the pid lookup is
            // tried next.
            WorkManagerLogger.getInstance().debug(TAG, "Unable to check ActivityThread for processName", th);
        }
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null && !processes.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == myPid) {
                        return process.processName;
                    }
                }
                // Null when no running process has this pid, when the list is empty or null, or
                // when there is no ActivityManager.
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * A non-empty default process name in the WorkManager configuration takes precedence over the
     * application's own process name.
     */
    public static boolean isMainProcess(Context context, Configuration configuration) {
        String name = getProcessName(context);
        if (!TextUtils.isEmpty(configuration.getDefaultProcessName())) {
            return TextUtils.equals(name, configuration.getDefaultProcessName());
        }
        return TextUtils.equals(name, context.getApplicationInfo().processName);
    }
}
