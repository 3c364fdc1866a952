/*
 * Static setters that each assign one dependency directly into a SoundsListFragment field: the
 * analytics tracker, the content repository (into cmsDataFactory) and the dialog navigator. None
 * of them checks for null.
 */
package unnamed;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.navigation.DialogNavigator;

public abstract class ViewModelSetters {

    public static void setPresenter(SoundsListFragment presenter, BabyPlusAnalyticsTracker analyticsHelper) {
        presenter.babyPlusAnalytics = analyticsHelper;
    }

    public static void setCallback(SoundsListFragment kViewModel, CmsContentRepository cmsDataDao) {
        kViewModel.cmsDataFactory = cmsDataDao;
    }

    public static void setNavigator(SoundsListFragment presenter, DialogNavigator dialogNavigator) {
        presenter.dialogNavigator = dialogNavigator;
    }

}
