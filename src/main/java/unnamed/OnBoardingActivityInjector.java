/*
 * Field-injection helpers for OnBoardingActivity, each writing a dependency straight into a field:
 * the RxEventing into eventing, the OnBoardingFlowRouter into onBoardingPresenter and the
 * DeepLinkUtil into deepLinkUtil.
 */
package unnamed;

import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;
import com.hp.babyplus.baby20.onboarding.OnBoardingFlowRouter;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;

public abstract class OnBoardingActivityInjector {
    public static void setAnalytics(OnBoardingActivity activity, RxEventing eventing) {
        activity.eventing = eventing;
    }

    public static void setViewFactory(OnBoardingActivity activity, OnBoardingFlowRouter router) {
        activity.onBoardingPresenter = router;
    }

    public static void setDeepLinkUtil(OnBoardingActivity activity, DeepLinkUtil deepLinkUtil) {
        activity.deepLinkUtil = deepLinkUtil;
    }

}
