/*
 * Drives a data-deletion screen by posting DataCenterStates to a LiveCardList. start() checks the
 * shared DataCenterHolder service, posts SHOW_PROGRESS, remembers the request type and sends it as
 * a cloud function call with this object as the listener. onError then turns the outcome into a
 * state; a null exception is handled as success, and the state it posts depends on the remembered
 * request type.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.philips.dp.datacenter.DataCenterStates;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DataDeletionViewModel extends CloseableStore implements OnDeleteRequestListener {
    /**
     * Stays empty until start() sets it; an empty value maps to NAVIGATE_TODAY.
     */
    public String requestType = "";
    public LiveCardList state = new LiveCardList(DataCenterStates.INITIAL);

    /**
     * RequestAppDataDeletion and RequestAccountDeletion post DELETION_IN_PROGRESS,
     * CancelAppDataDeletion posts DATA_DELETION_CANCELLED, and any other text posts
     * NAVIGATE_TODAY. Each branch checks the hash first and then confirms with equals, so a
     * different string with the same hash also ends at NAVIGATE_TODAY.
     */
    private final void updateStateForRequest() {
        String str = this.requestType;
        int iHashCode = str.hashCode();
        if (iHashCode == -783895574) {
            if (str.equals("RequestAppDataDeletion")) {
                this.state.postValue(DataCenterStates.DELETION_IN_PROGRESS);
                return;
            }
            this.state.postValue(DataCenterStates.NAVIGATE_TODAY);
            return;
        }
        if (iHashCode == -178427809) {
            if (str.equals("CancelAppDataDeletion")) {
                this.state.postValue(DataCenterStates.DATA_DELETION_CANCELLED);
                return;
            }
            this.state.postValue(DataCenterStates.NAVIGATE_TODAY);
            return;
        }
        if (iHashCode == 1886156460 && str.equals("RequestAccountDeletion")) {
            this.state.postValue(DataCenterStates.DELETION_IN_PROGRESS);
            return;
        }
        this.state.postValue(DataCenterStates.NAVIGATE_TODAY);
    }

    public final LiveCardList getState() {
        return this.state;
    }

    @Override
    public void onError(Exception e) {
        if (e == null) {
            updateStateForRequest();
            return;
        }
        DataCenterHolder dataCenterHolder = DataCenterHolder.INSTANCE;
        DataCenterService dataCenterDependencies = dataCenterHolder.getDataCenterDependencies();
        // An invalid-session error is checked first and only posts ERROR_INVALID_SESSION, with no
        // tracking.
        if (dataCenterDependencies != null && dataCenterDependencies.isInvalidSessionError(e)) {
            this.state.postValue(DataCenterStates.ERROR_INVALID_SESSION);
            return;
        }
        this.state.postValue(DataCenterStates.ERROR_PROCESSING_REQUEST);
        String message = e.getMessage();
        // The failure is only tracked when the exception has a message and a tracker is available.
        if (message != null) {
            DataDeletionTracker dataDeletionTracker = dataCenterHolder.getDataCenterAnalytics();
            if (dataDeletionTracker != null) {
                dataDeletionTracker.trackRestoreFailed(message);
            }
        }
    }

    public final void sendRequest(String str, FragmentActivity fragmentActivity, String str2) {
        // Account deletion is sent without parameters; any other request sends a map with "app"
        // holding a one-item list of str2, for example {"app": ["x"]} when str2 is "x".
        if (Intrinsics.areEqual(str, "RequestAccountDeletion")) {
            DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            // With no service, no call is made and SHOW_PROGRESS, already posted by start(), stays
            // the current state.
            if (dataCenterDependencies != null) {
                dataCenterDependencies.callCloudFunction(str, this, fragmentActivity);
            }
        } else {
            HashMap map = new HashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(str2);
            map.put("app", arrayList);
            DataCenterService dataCenterDependencies2 = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterDependencies2 != null) {
                dataCenterDependencies2.callCloudFunctionWithParams(str, this, fragmentActivity, map);
            }
        }
    }

    public final void start(FragmentActivity fragmentActivity, String str, String str2) {
        // The Kotlin checks throw for a null request or app.
        Intrinsics.checkNotNullParameter(str, "currentRequest");
        Intrinsics.checkNotNullParameter(str2, "currentApp");
        DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        // A missing service or a false enabled check posts ERROR_NO_NETWORK and sends nothing.
        if (dataCenterDependencies != null && dataCenterDependencies.isBabyPlusEnabled()) {
            this.state.postValue(DataCenterStates.SHOW_PROGRESS);
            this.requestType = str;
            // requestType is set before sending so that onError can read it; a null activity
            // leaves progress posted with no request sent.
            if (fragmentActivity != null) {
                sendRequest(str, fragmentActivity, str2);
            }
        } else {
            this.state.postValue(DataCenterStates.ERROR_NO_NETWORK);
        }
    }
}
