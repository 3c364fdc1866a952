/*
 * View contract combining Lifecycle and DataView, with setters for tracking data, selected day and
 * tracker type. DefaultImpls holds static bridges that route showData, start and stop to the
 * parent interfaces' default code.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.Lifecycle;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public interface TrackerView extends Lifecycle, DataView {

    void setTrackingData(MultipleItemSelectAdapter data);

    void setSelectedDay(int period);

    void setTrackerType(TrackerType trackerType);

    abstract class DefaultImpls {
        public static void showData(TrackerView trackerView, View view, ArrayList list, int first, int second) {
            // Only the view is null-checked here; the list passes through unchecked.
            Intrinsics.checkNotNullParameter(view, "view");
            DataView.DefaultImpls.showData(trackerView, view, list, first, second);
        }

        public static void start(TrackerView trackerView) {
            Lifecycle.LifecycleDefaults.start(trackerView);
        }

        public static void stop(TrackerView trackerView) {
            Lifecycle.LifecycleDefaults.stop(trackerView);
        }
    }
}
