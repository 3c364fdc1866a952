/*
 * Callback contract for onboarding: it reports the chosen flow and chosen settings item and also
 * inherits Lifecycle2. The nested helper starts or stops the default Lifecycle2 handling for a
 * given listener.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

public interface OnBoardingListener extends Lifecycle2 {
    void onFlowSelected(OnBoardingBaseFragment.Flow flow);
    void onItemSelected(BabySettings item);

    // Delegates to the default lifecycle handling of Lifecycle2
    abstract class OnBoardingHelper {
        public static void attachListener(OnBoardingListener listener) {
            Lifecycle2.LifecycleDefaults.startLifecycle(listener);
        }

        public static void detachListener(OnBoardingListener listener) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(listener);
        }
    }
}
