/*
 * Answers DeviceInfo queries from the platform. Language, country and time zone come from the JVM
 * defaults, read at each call, so they follow later locale or zone changes. OS version, model and
 * manufacturer come from Build constants. Screen size, app version and device id come through the
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/** This device's facts; those that need the app (screen, version, id) are empty without a context. */
public final class AndroidDeviceInfo implements DeviceInfo {
    private final Context context;

    public AndroidDeviceInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getScreenWidth() {
        // Without a context, the width and height are 0 rather than a failure.
        return context == null ? 0 : metrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return context == null ? 0 : metrics().heightPixels;
    }

    /**
     * This is called only after the null check above, so it never runs without a context.
     */
    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    @Override
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getAppVersion() {
        // With no context, an empty string is returned rather than a package lookup.
        if (context == null) {
            return "";
        }
        // Looking up the app's own package can throw the checked NameNotFoundException, which is
        // turned into an empty string. The versionName itself may be null if the package sets
        // none.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getDeviceId() {
        // The ANDROID_ID secure setting is returned, or an empty string when there is no context.
        return context == null ? ""
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
