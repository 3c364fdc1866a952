/*
 * Checks an app-op for a permission on behalf of another package, choosing the path by API level.
 * From API 29 it runs a plain check twice through ModernOps, while older releases note a proxy
 * operation through LegacyOps; the nested classes only wrap the platform AppOpsManager calls.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public abstract class AppOpsCompat {
    /**
     * Returns an AppOpsManager mode. On API 29 and up, the caller's binder uid is checked first
     * with packageName, and only a MODE_ALLOWED result leads to a second check of uid against this
     * context's op package, so either denial wins.
     */
    public static int checkOp(Context context, int uid, String op, String packageName) {
        int mode;

        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = ModernOps.getAppOpsManager(context);
            mode = ModernOps.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName);
            if (mode == AppOpsManager.MODE_ALLOWED) {
                mode = ModernOps.checkOpNoThrow(appOpsManager, op, uid, ModernOps.getOpPackageName(context));
            }
        } else {
            // Below API 29 the uid argument plays no part.
            mode = noteProxyOpCompat(context, op, packageName);
        }

        return mode;
    }

    public static int noteProxyOpCompat(Context context, String op, String packageName) {
        int mode;

        AppOpsManager appOpsManager = LegacyOps.getSystemService(context, AppOpsManager.class );
        mode = LegacyOps.noteProxyOpNoThrow(appOpsManager, op, packageName);

        return mode;
    }

    public static String permissionToOp(String perm) {
        return LegacyOps.permissionToOp(perm);
    }

    public abstract static class LegacyOps {
        public static <T> T getSystemService(Context context, Class<T> clazz) {
            return context.getSystemService(clazz);
        }

        public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String sourcePackage) {
            return appOpsManager.noteProxyOpNoThrow(op, sourcePackage);
        }

        public static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        public static int noteProxyOp(AppOpsManager appOpsManager, String op, String sourcePackage) {
            return appOpsManager.noteProxyOp(op, sourcePackage);
        }
    }

    public abstract static class ModernOps {
        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            // A null manager yields MODE_IGNORED instead of a NullPointerException.
            int mode = AppOpsManager.MODE_IGNORED;

            if (appOpsManager != null) {
                mode = appOpsManager.checkOpNoThrow(op, uid, packageName);
            }

            return mode;
        }
    }
}
