/*
 * Builds the list of deletable data rows for a data-deletion screen and runs the chosen deletion
 * request, reporting progress through stateLiveData. buildItems resets and fills items from
 * fragment strings, gated by login and per-app opt-ins. getEnabledAppAbbreviations and buildParams
 * derive request parameters from that list. startRequest records currentRequest and hands off to
 * dispatchRequest, passing this object as the listener. onError with a null exception counts as
 * success, and updateDeletionState then consults the stored request. The service and analytics
 * come from DataCenterHolder and may be absent, in which case those calls are skipped.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.philips.dp.datacenter.DataCenterStates;
import com.philips.dp.datacenter.DeleteDataAccountFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDataViewModel extends CloseableStore implements OnDeleteRequestListener {

    /**
     * Priority given to header rows by addHeaderItem; it is never assigned here, so it stays 0
     * unless set from outside.
     */
    public int priority;

    public LiveCardList stateLiveData;

    /**
     * Rows in display order. Each buildItems call replaces this with a fresh list and returns that
     * same list, so later adds also change the caller's list.
     */
    public ArrayList<DeleteItem> items;

    /**
     * Last request name passed to startRequest; updateDeletionState reads it when the listener
     * reports completion.
     */
    public String currentRequest;

    /**
     * Tag sent with the failure event in onError; it stays empty until setPendingTag is called.
     */
    public String pendingTag;

    /**
     * Priority for app and all-apps rows, kept apart from the header priority field.
     */
    public final int defaultPriority;

    public DeleteDataViewModel() {
        defaultPriority = 1;
        items = new ArrayList<>();
        stateLiveData = new LiveCardList(DataCenterStates.INITIAL);
        currentRequest = "";
        pendingTag = "";
    }

    public final void dispatchRequest(String request, FragmentActivity activity, HashMap paramsAppList) {
        DataCenterService dataCenterService;
        // Account deletion is sent without parameters, and any other request carries
        // paramsAppList. With no service registered, nothing is sent and no further state is
        // posted.
        if (Intrinsics.areEqual(request, "RequestAccountDeletion")) {
            dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterService != null) {
                dataCenterService.callCloudFunction(request, this, activity);
            }
        } else {
            dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterService != null) {
                dataCenterService.callCloudFunctionWithParams(request, this, activity, paramsAppList);
            }
        }
    }

    public final void startRequest(FragmentActivity activity, String currentRequest, HashMap paramsAppList) {
        Intrinsics.checkNotNullParameter(currentRequest, "currentRequest");
        Intrinsics.checkNotNullParameter(paramsAppList, "paramsAppList");
        DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        // A missing service or a false isBabyPlusEnabled result is reported as ERROR_NO_NETWORK
        // and returns before currentRequest changes.
        if (dataCenterService == null || !dataCenterService.isBabyPlusEnabled()) {
            stateLiveData.postValue(DataCenterStates.ERROR_NO_NETWORK);
            return;
        }
        stateLiveData.postValue(DataCenterStates.SHOW_PROGRESS);
        // Stored before dispatching so a completion callback can match it in updateDeletionState.
        // With a null activity, progress is still shown but no request goes out.
        this.currentRequest = currentRequest;
        if (activity != null) {
            dispatchRequest(currentRequest, activity, paramsAppList);
        }
    }

    public final void setPendingTag(String pendingTag) {
        Intrinsics.checkNotNullParameter(pendingTag, "<set-?>");
        this.pendingTag = pendingTag;
    }

    @Override
    public void onError(Exception exception) {
        // A null exception is the success path; it changes state only for the two deletion
        // requests.
        if (exception == null) {
            updateDeletionState();
        } else {
            stateLiveData.postValue(DataCenterStates.ERROR_PROCESSING_REQUEST);
            String string = exception.getMessage();
            // The failure is tracked only if the exception has a message and an analytics tracker
            // is registered; the error state is posted either way.
            if (string != null) {
                DataDeletionTracker tracker = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
                if (tracker != null) {
                    tracker.trackDeleteFailed(
                            pendingTag,
                            getEnabledAppAbbreviations(),
                            string);
                }
            }
        }
    }

    public final void addItem(String name, String description, int title, String enabledApp) {
        items.add(new DeleteItem(name, description, title, enabledApp, defaultPriority));
    }

    public final void addOptInItem(
            String optInTag, String name, String description, int title, String enabledApp, String parentTag) {
        DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        // A row is added only when the opt-in for optInTag is on. When parentTag matches
        // enabledApp exactly (case-sensitive), the row is inserted at index 1, just after the
        // first entry, so items must already hold at least one. Otherwise it is appended. Example:
        // parentTag "bplus" puts the baby row ahead of the pregnancy row.
        if (dataCenterService != null && dataCenterService.getOptInValue(optInTag)) {
            if (StringsKt.equals(parentTag, enabledApp, false)) {
                items.add(1, new DeleteItem(name, description, title, enabledApp, defaultPriority));
            } else {
                items.add(new DeleteItem(name, description, title, enabledApp, defaultPriority));
            }
        }
    }

    public final ArrayList getEnabledAppAbbreviations() {
        ArrayList list = new ArrayList();
        Iterator iterator = items.iterator();
        // Keeps only "pplus" and "bplus" entries, in list order; header rows with "" and the
        // all-apps rows are skipped. Example: the full list from buildItems yields [pplus, bplus].
        while (iterator.hasNext()) {
            String abbreviation = ((DeleteItem) iterator.next()).getAppAbbreviation();
            if (Intrinsics.areEqual(abbreviation, "pplus")) {
                list.add(abbreviation);
            } else if (Intrinsics.areEqual(abbreviation, "bplus")) {
                list.add(abbreviation);
            }
        }
        return list;
    }

    public final String getAccountDeleteDescription(DeleteDataAccountFragment fragment) {
        return fragment.getString(StringResources.delete_account_desc1)
                + "\n\n"
                + fragment.getString(StringResources.delete_account_desc2);
    }

    public final String getAppDataDeleteDescription(DeleteDataAccountFragment fragment) {
        return fragment.getString(StringResources.delete_app_data_desc1)
                + "\n\n"
                + fragment.getString(StringResources.delete_app_data_desc2);
    }

    public final HashMap buildParams(String appAbbreviation) {
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        HashMap params = new HashMap<>();
        // Each matched case maps "app" to a list: the single named app for bplus or pplus, or all
        // enabled apps for deleteAllApps and accountDelete. Any other value returns null.
        switch (appAbbreviation) {
            case "bplus", "pplus" -> {
                params.put("app", CollectionsKt.listOf(new String[]{appAbbreviation}));
                return params;
            }
            case "deleteAllApps" -> {
                params.put("app", getEnabledAppAbbreviations());
                return params;
            }
            case "accountDelete" -> {
                params.put("app", getEnabledAppAbbreviations());
                return params;
            }
        }
        return null;
    }

    public final LiveCardList getStateLiveData() {
        return stateLiveData;
    }

    public final void updateDeletionState() {
        String value = currentRequest;
        // Any other stored request, including the initial empty string, leaves the state as it
        // was.
        if (Intrinsics.areEqual(value, "RequestAppDataDeletion")
                || Intrinsics.areEqual(value, "RequestAccountDeletion")) {
            stateLiveData.postValue(DataCenterStates.DELETION_IN_PROGRESS);
        }
    }

    public final ArrayList buildItems(WeakReference activityWeakReference, String parentTag) {
        Intrinsics.checkNotNullParameter(activityWeakReference, "activityWeakReference");
        // Starts from an empty list each time. If the user is not logged in or the referenced
        // fragment is gone, that empty list is returned.
        items = new ArrayList();
        DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterService != null && dataCenterService.isLoggedIn()) {
            DeleteDataAccountFragment fragment = (DeleteDataAccountFragment) activityWeakReference.get();
            if (fragment != null) {
                String string = fragment.getString(StringResources.delete_app_data);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The header is added first so addOptInItem's insert at index 1 lands right below
                // it. Final order: app-data header, pregnancy and baby opt-in rows, all-apps row,
                // account header, account-delete row.
                addHeaderItem(string, getAppDataDeleteDescription(fragment), 0, "");

                String string2 = fragment.getString(StringResources.app_name_pregnancy);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = fragment.getString(StringResources.delete_pplus_data);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                addOptInItem("optInDB", string2, string3, DrawableResourceIds.pregnancy, "pplus", parentTag);

                String string4 = fragment.getString(StringResources.app_name_baby);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = fragment.getString(StringResources.delete_bplus_data);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                addOptInItem("optInBBDB", string4, string5, DrawableResourceIds.baby_icon, "bplus", parentTag);

                String string6 = fragment.getString(StringResources.all_apps);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String string7 = fragment.getString(StringResources.delete_all_data);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                addItem(string6, string7, DrawableResourceIds.ic_h_p_bleen, "deleteAllApps");

                String string8 = fragment.getString(StringResources.delete_account_title);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                addHeaderItem(string8, getAccountDeleteDescription(fragment), 0, "");

                String string9 = fragment.getString(StringResources.all_apps);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                String string10 = fragment.getString(StringResources.delete_all_data_account);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                addItem(
                        string9,
                        string10,
                        DrawableResourceIds.ic_h_p_bleen,
                        "accountDelete");
                return items;
            }
        }
        return items;
    }

    public final void addHeaderItem(String name, String description, int title, String enabledApp) {
        // Same as addItem except that it uses the priority field instead of defaultPriority.
        items.add(new DeleteItem(name, description, title, enabledApp, priority));
    }
}
