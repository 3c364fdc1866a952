package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter;

public abstract class ManualSoothingFactory implements Provider2 {

    /**
     * Returns a new presenter on each call; nothing is cached.
     */
    public static ManualTrackerPresenter create(Context context) {
        return new ManualTrackerPresenter(context);
    }
}
