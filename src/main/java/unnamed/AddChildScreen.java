package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.profile.ChildProfileFragment;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.daryl.DarylManager;

import javax.inject.Inject;

/**
 * The screen the profile header's add button opens: the stored babies (SwitchBabyPresenter's rows),
 * where a tap makes that baby the active one, and a button that adds a child through the child
 * profile screen, opened empty.
 */
public final class AddChildScreen extends MvpFragment<SwitchBabyPresenter, ChartBase> implements ChartBase {

    /** Told which baby row was tapped. */
    public interface SwitchBabyListener {
        void onSwitchBaby(BabyListItem item);
    }

    /** Makes the tapped baby the active one and leaves the screen. */
    public static final class SwitchBabyClickListener implements SwitchBabyListener {
        private final AddChildScreen screen;

        public SwitchBabyClickListener(AddChildScreen screen) {
            this.screen = screen;
        }

        @Override
        public void onSwitchBaby(BabyListItem item) {
            screen.switchBaby(item.getBabyId());
        }
    }

    @Inject
    public BabyPlusAnalyticsTracker analytics;
    @Inject
    public DarylManager darylManager;
    @Inject
    public BabyDataRepository databaseManager;
    @Inject
    public EventBusWrapper eventBusWrapper;

    @Override
    public SwitchBabyPresenter createPresenter(AppSubComponent appSubComponent) {
        return appSubComponent.switchBabyPresenter();
    }

    @Override
    public ChartBase createView(AppSubComponent appSubComponent) {
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_switch_baby;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        RecyclerView babyList = inflatedView.findViewById(R.id.babyList);
        babyList.setLayoutManager(new LinearLayoutManager(inflatedView.getContext()));
        babyList.setAdapter(new BabyAdapter(getPresenter().getSwitchBabyItems(new SwitchBabyClickListener(this))));
        inflatedView.findViewById(R.id.addChildButton).setOnClickListener(view -> addChild());
    }

    /** The child profile screen in its add-child form: an empty profile, one index further on. */
    public void addChild() {
        ScreenNavigator screenNavigator = getScreenNavigator();
        screenNavigator.showFragment(ChildProfileFragment.Companion.newInstance(new BabyProfile(), screenNavigator.getCurrentIndex() + 1, "FlowProfile"));
    }

    /**
     * As the child profile screen's make-active does: the baby becomes the subject of the tracker
     * data, the content is synced for it, the screen closes and analytics learns the active child.
     */
    public void switchBaby(int babyId) {
        databaseManager.clearMomentsForTracker(babyId);
        CmsModule cmsManager = CmsModule.getInstance();
        cmsManager.initializeStates();
        cmsManager.syncRemoteContent();
        getScreenNavigator().navigateBack();
        analytics.setUserProperty2("user", "active_child", analytics.formatBabyKey("active_child", databaseManager.getCurrentBaby().getPid()));
    }
}
