/*
 * Declares what a screen view must offer on top of Lifecycle2: a title, a display value lookup,
 * text colouring, error display, item updates and a busy flag. The nested helper starts and stops
 * the lifecycle of any such view through Lifecycle2.LifecycleDefaults.
 */
package unnamed;

import android.widget.TextView;

import com.hp.babyplus.baby20.Lifecycle2;

import java.util.ArrayList;

public interface BabyPlusView extends Lifecycle2 {

    String getTitle();

    int getDisplayValue(String value, String defaultValue);

    void setTextColorRes(TextView textView, int colorResId);

    void showErrorCode(int stringResId);

    boolean updateItems(ArrayList items);

    void setBusy(boolean busy);

    // Delegates to the default implementations inherited from Lifecycle2.
    abstract class BabyPlusViewHelper {

        public static void attachView(BabyPlusView view) {
            Lifecycle2.LifecycleDefaults.startLifecycle(view);
        }

        public static void detachView(BabyPlusView view) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(view);
        }
    }
}
