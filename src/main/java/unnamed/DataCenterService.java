/*
 * Declares the app services that the data-deletion screens rely on: login state, dialogs, cloud
 * delete requests, opt-in lookup and logout. Cloud requests pass an OnDeleteRequestListener, so
 * their outcome comes back through that callback rather than a return value.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

/**
 * What the data-deletion screens ask of the app (UserAccountHelper implements it; BaseActivity
 * registers it in DataCenterHolder).
 */
public interface DataCenterService {
    boolean isBabyPlusEnabled();

    void openCardsFeed(FragmentActivity fragmentActivity);

    boolean isDeviceConnected();

    void showConfirmDialog(FragmentActivity activity, String title, String message, String positivebtntext, String negativeBtnText,
                           DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negativeCallback);

    /**
     * Nothing is returned; the outcome of the request named by requestCode reaches the caller
     * through callback.
     */
    void callCloudFunction(String requestCode, OnDeleteRequestListener callback, FragmentActivity activity);

    void showRequestFailed(FragmentActivity activity, String failureMessage);

    /**
     * Works like callCloudFunction, but also sends the extra request values in params, which is a
     * raw map.
     */
    void callCloudFunctionWithParams(String requestCode, OnDeleteRequestListener callback, FragmentActivity activity, HashMap params);

    void showAccountDialog(FragmentActivity activity, FragmentManager supportFragmentManager);

    void setDeleteDescription(TextView tvDeleteDesc, String text);

    boolean isLoggedIn();

    void logOut(FragmentActivity activity);

    boolean getOptInValue(String optInDB);

    boolean isInvalidSessionError(Exception e);

    boolean isAccountDeleted();
}
