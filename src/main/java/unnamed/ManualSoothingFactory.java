/*
 * Static helper that builds a new ManualTrackerPresenter from a Context on each call.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter;
import dagger.internal.Factory;

public abstract class ManualSoothingFactory implements Factory {

    public static ManualTrackerPresenter create(Context context) {
        return new ManualTrackerPresenter(context);
    }
}
