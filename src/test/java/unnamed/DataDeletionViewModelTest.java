/*
 * Drives the deletion status model against a proxy for the app-side service, then reads the state
 * the model ends in. Each test sets the fields the proxy reads (serverError, connected,
 * udiMigrated) and calls run. run installs a fresh proxy in the static holder, starts a new model
 * on a new activity and drains the main looper. The proxy logs each cloud function name into
 * calledFunctions, so a test can check which request was sent or that none was. The holder and
 * Parse's statics are cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.philips.dp.datacenter.DataCenterStates;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The deletion status screen's model: requests go to the named cloud function and their outcome sets the screen state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataDeletionViewModelTest {

    /** Parse keeps its controllers in statics; the next test's app start registers them afresh. */
    @org.junit.After
    public void resetParseControllers() throws Exception {
        // Each test starts the app anew, so Parse's static controllers must be cleared before the
        // next start can register them.
        com.hp.babyplus.AppStartTest.resetParse();
    }


    /**
     * Names passed to the cloud-call methods, in call order. The list lasts for one test only,
     * since JUnit creates a new instance for each test method.
     */
    private final List<String> calledFunctions = new ArrayList<>();
    /**
     * Error handed to every cloud call's listener; the tests that leave it null expect the success
     * states.
     */
    private Exception serverError;
    /**
     * Both flags are read by the proxy on each call, so a test may change them between runs.
     */
    private boolean connected = true;
    private boolean udiMigrated = true;

    /** The app-side service, answering each cloud call at once with serverError. */
    private DataCenterService service() {
        return (DataCenterService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DataCenterService.class},
                (proxy, method, args) -> {
                    // Dispatch goes by method name only, so both cloud-call variants share one
                    // answer; any other method returns null.
                    switch (method.getName()) {
                        case "isBabyPlusEnabled":
                            return connected;
                        case "isDeviceConnected":
                            return udiMigrated;
                        case "isAccountDeleted":
                            return false;
                        case "isInvalidSessionError":
                            // For "invalid session token" this is true and the expected state is
                            // the session error; for "server down" it is false and the state is
                            // the processing error.
                            return ((Exception) args[0]).getMessage().contains("invalid session");
                        case "callCloudFunction":
                        case "callCloudFunctionWithParams":
                            // The name is recorded before the listener is called, so it is logged
                            // even when the call fails.
                            calledFunctions.add((String) args[0]);
                            ((OnDeleteRequestListener) args[1]).onError(serverError);
                            return null;
                        default:
                            return null;
                    }
                });
    }

    private Object run(String request) {
        // Installed before the model is created, so the model's service calls reach this proxy.
        DataCenterHolder.dataCenterDependencies = service();
        DataDeletionViewModel model = new DataDeletionViewModel();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        model.start(activity, request, "bplus");
        // Runs the work queued on the main looper, so that any state set there is in place before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return model.getState().getValue();
    }

    @After
    public void clearHolder() {
        DataCenterHolder.dataCenterDependencies = null;
    }

    @Test
    public void accountDeletionRequestGoesToTheCloudAndShowsProgress() {
        assertEquals(DataCenterStates.DELETION_IN_PROGRESS, run("RequestAccountDeletion"));
        assertEquals(List.of("RequestAccountDeletion"), calledFunctions);
    }

    @Test
    public void cancellingDeletionShowsCancelled() {
        assertEquals(DataCenterStates.DATA_DELETION_CANCELLED, run("CancelAppDataDeletion"));
    }

    @Test
    public void failuresAndNoNetworkSetTheirErrorStates() {
        serverError = new Exception("invalid session token");
        assertEquals(DataCenterStates.ERROR_INVALID_SESSION, run("RequestAppDataDeletion"));
        serverError = new Exception("server down");
        assertEquals(DataCenterStates.ERROR_PROCESSING_REQUEST, run("RequestAppDataDeletion"));
        connected = false;
        // Cleared so the next assertion sees only the no-network run, which must send no request.
        calledFunctions.clear();
        assertEquals(DataCenterStates.ERROR_NO_NETWORK, run("RequestAppDataDeletion"));
        assertEquals(List.of(), calledFunctions);
    }

    @Test
    public void aUserNotMovedToUdiWithNetworkCanCancelDeletion() {
        udiMigrated = false;
        assertEquals(DataCenterStates.DATA_DELETION_CANCELLED, run("CancelAppDataDeletion"));
        assertEquals(List.of("CancelAppDataDeletion"), calledFunctions);
    }
}
