/*
 * Shows guide articles and topics from the CMS as tabs, and can offer a notification opt-in the
 * first time a certain topic tab is picked. When a tab is selected, its text is matched against
 * the localised name of the topic whose key is CardFieldKeys.getTopicKey(). If that matches, and
 * the opt-in is both off and still pending in preferences, a bottom sheet is shown. Allow then
 * logs analytics, turns the preference on, starts the notification timer and records a user
 * property. The pending flag is cleared on every matching selection, so the sheet appears at most
 * once per pending flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import com.google.android.material.tabs.TabLayout;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.more.base.ArticlesTabListFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BreastfeedingGuidesFragment extends ArticlesTabListFragment {

    /**
     * Set by the injection in createContractView. Before that it is null and
     * getRoomDatabaseManager throws.
     */
    public BabyDataRepository roomDatabaseManager;

    /**
     * Also filled by injection. Read only through getNotificationHandler, which throws if
     * injection has not yet run.
     */
    public NotificationHandler notificationHandler;

    /**
     * Builds fragments with their tracker arguments already attached.
     */
    public static final Factory Companion = new Factory(null);

    @Override
    public int getTitleResId() {
        return com.hp.babyapp.R.string.guides;
    }

    @Override
    public ArrayList getArticleItems() {
        return getCmsDataFactory().getArticlesForCardType(CMSImpl.CardType.GUIDE);
    }

    @Override
    public ArrayList getTopicItems() {
        return getCmsDataFactory().getTopics(CMSImpl.CardType.GUIDE);
    }

    /**
     * Walks the loaded articles and returns the localised name of the first item whose topic
     * equals the topic key. A null list or no match gives the literal "UNKNOWN", which
     * onTabSelected then compares against tab text.
     */
    public final String getLocalisedTopic() {
        Iterable articleTopicItems = getArticles();
        if (articleTopicItems != null) {
            for (ArticleTopicItem item : (Iterable<ArticleTopicItem>) articleTopicItems) {
                if (Intrinsics.areEqual(item.getTopic(), CardFieldKeys.getTopicKey())) {
                    return item.getTopicLocalised();
                }
            }
        }
        return "UNKNOWN";
    }

    /**
     * The throw call always raises an exception, so the null return after it is never reached.
     */
    public final NotificationHandler getNotificationHandler() {
        NotificationHandler notificationHandler = this.notificationHandler;
        if (notificationHandler != null) {
            return notificationHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationHandler");
        return null;
    }

    public final void saveBreastfeedingOptIn() {
        getBabyPlusScreensAnalytics().getBabyPlusAnalytics().setBooleanUserProperty("user", "breastfeeding_notifications", true);
    }

    /**
     * Does nothing when the fragment is not attached. Without a context the layout is inflated but
     * no dialog is shown and no screen view is logged.
     */
    public final void showBreastfeedingPopup() {
        if (isAdded()) {

            LayoutBottomSheetBinding dialogAppBinding = DataBindingUtil.inflate(getLayoutInflater(), com.hp.babyapp.R.layout.layout_bottom_sheet, null, true);
            TextView infoTv = dialogAppBinding.tvDescription;
            String string = getString(com.hp.babyapp.R.string.breastfeeding_notification_desc);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The description resource is a format string filled with the baby profile's first
            // name as its only argument.
            String format = String.format(string, Arrays.copyOf(new Object[]{getRoomDatabaseManager().getBabyProfile().getFirstName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            infoTv.setText(format);

            Context context = getContext();
            if (context != null) {
                ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, false);
                View root = dialogAppBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                dialog.setContentView(root);
                dialog.show();
                BabyPlusScreenAnalytics babyPlusScreensAnalytics = getBabyPlusScreensAnalytics();
                babyPlusScreensAnalytics.logScreenView(null, "Breastfeeding Notifications", "Type", "Breastfeeding Push Notification");

                // Both buttons close the dialog. Only Allow changes preferences and starts
                // notifications.
                dialogAppBinding.btnAllow.setOnClickListener(v -> onAllowClicked(this, dialog, v));
                dialogAppBinding.btnDismiss.setOnClickListener(v -> onDismissClicked(dialog, v));

            }
        }
    }

    /**
     * Injection must run here before either getter is used. The fragment returns itself as the
     * contract view.
     */
    @Override
    public TrackerTabsContract.View createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Drops the arguments that newInstance attached, once any tab has been chosen.
        setArguments(null);
        // Compared ignoring case, since the tab shows a localised label.
        if (tab != null && StringsKt.equals(String.valueOf(tab.getText()), getLocalisedTopic(), true)) {
            if (!getBabyAppPreference().isBreastFeedNotification() && getBabyAppPreference().isBreastfeedingPromptPending()) {
                showBreastfeedingPopup();
            }
            // Cleared even when the popup was not shown (opt-in already on), so later selections
            // never prompt.
            getBabyAppPreference().setBreastfeedingPromptPending(false);
        }
    }

    public BabyDataRepository getRoomDatabaseManager() {
        BabyDataRepository databaseManager = this.roomDatabaseManager;
        if (databaseManager != null) {
            return databaseManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("roomDatabaseManager");
        return null;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 1 of the mask means bottomSpace was omitted, so it defaults to 0.
         */
        public static BreastfeedingGuidesFragment newInstance$default(Factory factory, int i, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                i = 0;
            }
            return factory.newInstance(i);
        }

        public Factory() {
        }

        public final BreastfeedingGuidesFragment newInstance(int bottomSpace) {
            BreastfeedingGuidesFragment fragment = new BreastfeedingGuidesFragment();
            // Guide fragments carry TrackerType.UNKNOWN along with the requested bottom space.
            Bundle arguments = FragmentArguments.Companion.createArguments(TrackerType.UNKNOWN, bottomSpace);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public static final void onDismissClicked(ExpandedBottomSheetDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * Logs the Allowed event first, then stores the preference, starts the timer for
     * GUIDES_BREAST_FEED and sets the user property, and dismisses the sheet last.
     */
    public static final void onAllowClicked(BreastfeedingGuidesFragment this$0, ExpandedBottomSheetDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        BabyPlusAnalyticsTracker babyPlusAnalytics = this$0.getBabyPlusScreensAnalytics().getBabyPlusAnalytics();
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(babyPlusAnalytics, "Popup", "Allowed", new Pair("Type", "Breastfeeding Push Notification"), null, null, null,null, null, null, null, null, 0, 4088, null);
        this$0.getBabyAppPreference().setBreastFeedNotification(true);
        this$0.getNotificationHandler().startTimerFromNotification(TrackerType.GUIDES_BREAST_FEED);
        this$0.saveBreastfeedingOptIn();
        dialog.dismiss();
    }
}
