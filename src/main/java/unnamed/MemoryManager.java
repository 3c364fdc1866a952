package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.hp.babyplus.application.BabyPlusApp;

/** The device's memory state, as the system reports it. */
public final class MemoryManager {
    private static final MemoryManager INSTANCE = new MemoryManager();

    public static MemoryManager getInstance() {
        return INSTANCE;
    }

    /** True on a low-RAM device or while the system reports low memory. */
    public boolean isLowMemory() {
        ActivityManager manager = (ActivityManager) BabyPlusApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory || manager.isLowRamDevice();
    }
}
