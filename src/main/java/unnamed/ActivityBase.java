package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.navigation.BaseActivity;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

/**
 * Base of MainActivity: the dependencies ActivityInjector writes into the main host.
 */
public abstract class ActivityBase extends BaseActivity {
    /**
     * The public fields hold a subclass's launcher, context, app utilities, analytics tracker, CMS
     * repository and dialog navigator. This class never assigns them, so they stay null until
     * something outside writes them.
     */
    public ActivityLauncher launcher;
    public Context context;
    public ApplicationUtils applicationUtils;
    public BabyPlusAnalyticsTracker analyticsTracker;
    public CmsContentRepository cmsContentRepository;
    public DialogNavigator navigator;
}
