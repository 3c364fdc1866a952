/*
 * Static helper that assigns the given ActivityLauncher to the activityLauncher field of a
 * FaceADayFacesFragment instance, replacing any earlier value.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayFacesFragment;
import com.hp.babyplus.baby20.utils.ActivityLauncher;

public abstract class ActivityLauncherInjector {
    public static void injectLauncher(FaceADayFacesFragment instance, ActivityLauncher launcher) {
        instance.activityLauncher = launcher;
    }
}
