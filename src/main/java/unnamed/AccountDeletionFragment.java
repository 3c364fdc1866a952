/*
 * Screen that lets the user confirm a data or account deletion, or cancel one already running, and
 * reacts to the outcome. onCreateView inflates the binding, gets a fragment-scoped
 * DataDeletionViewModel, hands both to the binding and registers stateCallback, so every change of
 * stateField re-runs updateView. onViewCreated then observes the view model's state LiveData and
 * loadingState and renders once. States from the view model go through handleStates to dialogs,
 * the cards feed, logout or a follow-up cancel request. The argument flags pick texts, analytics
 * flags and request names, and current_app supplies the app name.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.philips.dp.datacenter.DataCenterStates;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public class AccountDeletionFragment extends Fragment {
    /**
     * Set in onCreateView. Every read checks it first and throws
     * UninitializedPropertyAccessException while it is still null, so no method touching the view
     * may run before the view is created.
     */
    public DataCenterStatusBinding binding;
    /**
     * Request name last passed to DataDeletionViewModel.start, later read by showRequestFailed to
     * build the failure message. It stays null until onDeleteDataRequest or onRequestAction sends
     * a request, and reading it while null throws.
     */
    public String currentRequest;
    public DataDeletionViewModel requestActionViewModel;
    /**
     * The two values stateField moves between: it starts at initialState (1) and onStateToggled
     * moves it to alternateState (2).
     */
    public final int initialState = 1;
    public final int alternateState = 2;
    /**
     * Starts at initialState. Each set() fires stateCallback, which re-renders the screen through
     * updateView.
     */
    public ObservableField stateField = new ObservableField<>(Integer.valueOf(1));
    /**
     * updateView posts TRUE or FALSE here, and observeLoading turns each non-null value into a
     * setButtonEnabled call.
     */
    public LiveCardList loadingState = new LiveCardList();
    /**
     * Kept in a field so onDestroyView can remove the very callback instance that onCreateView
     * added.
     */
    private androidx.databinding.Observable.OnPropertyChangedCallback stateCallback;

    /**
     * Bridge from the state observer. A null emission fails checkNotNull before handleStates is
     * reached.
     */
    public static final void onStateChanged(AccountDeletionFragment this$0, DataCenterStates it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(it);
        this$0.handleStates(it);
    }

    /**
     * Does nothing while detached from an activity. Otherwise it resets the state to INITIAL, then
     * asks the service for the account dialog and reports the no-internet event. Each of the two
     * holder lookups is skipped on its own when it returns null.
     */
    public final void handleNetworkError() {
        FragmentActivity supportUI = getActivity();
        if (supportUI != null) {
            DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
            if (dataDeletionViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
                dataDeletionViewModel = null;
            }
            dataDeletionViewModel.getState().setValue(DataCenterStates.INITIAL);
            DataCenterHolder dataCenterHolder = DataCenterHolder.INSTANCE;
            DataCenterService dataCenterService = dataCenterHolder.getDataCenterDependencies();
            if (dataCenterService != null) {
                FragmentManager supportFragmentManager = supportUI.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                dataCenterService.showAccountDialog(supportUI, supportFragmentManager);
            }
            DataDeletionTracker dataCenterAnalytics = dataCenterHolder.getDataCenterAnalytics();
            if (dataCenterAnalytics != null) {
                dataCenterAnalytics.trackRestoreNoInternet();
            }
        }
    }

    /**
     * Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
     * recreated view registers again.
     */
    public final void observeLoading() {
        loadingState.observe(getViewLifecycleOwner(), value -> onLoadingChanged(this, (Boolean) value));
    }

    /**
     * Null values are ignored, leaving the button as it was.
     */
    public static final void onLoadingChanged(AccountDeletionFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            this$0.setButtonEnabled(it.booleanValue());
        }
    }

    /**
     * False when the fragment has no arguments or the key is absent.
     */
    public final boolean isAccountDelete() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("is_account_delete");
        }
        return false;
    }

    /**
     * While stateField is initialState, or in the UDI flow, this logs out through the service
     * instead of sending a request. Otherwise it sends "CancelAppDataDeletion". For example, after
     * onStateToggled has moved the field to 2 outside the UDI flow, this calls start with that
     * name and getAppName(). A null field value also takes the request path.
     */
    public final void onDeleteDataRequest() {
        Integer state = (Integer) stateField.get();
        if ((state != null && state.intValue() == initialState) || isUdiFlow()) {
            DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterService != null) {
                dataCenterService.logOut(getActivity());
                return;
            }
            return;
        }
        // Stored before start, so a later ERROR_PROCESSING_REQUEST can name this request in its
        // dialog.
        currentRequest = "CancelAppDataDeletion";
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        FragmentActivity supportUI = getActivity();
        String str = currentRequest;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentRequest");
            str = null;
        }
        dataDeletionViewModel.start(supportUI, str, getAppName());
    }

    /**
     * Reached through DATA_DELETION_CANCELLED. For an account deletion it sends a second request,
     * "CancelAccountDeletion", whose outcome comes back through handleStates again. Otherwise the
     * restore is reported as succeeded and the user is taken to the cards feed.
     */
    public final void onRequestAction() {
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        dataDeletionViewModel.getState().setValue(DataCenterStates.INITIAL);
        if (isAccountDelete()) {
            currentRequest = "CancelAccountDeletion";
            DataDeletionViewModel dataDeletionViewModel2 = requestActionViewModel;
            if (dataDeletionViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
                dataDeletionViewModel2 = null;
            }
            FragmentActivity supportUI = getActivity();
            String str = currentRequest;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentRequest");
                str = null;
            }
            dataDeletionViewModel2.start(supportUI, str, getAppName());
            return;
        }
        DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
        if (dataCenterAnalytics != null) {
            dataCenterAnalytics.trackRestoreSucceeded();
        }
        navigateToToday();
    }

    /**
     * Only closes the failure dialog; no state changes.
     */
    public static final void onRequestFailedClick(DialogInterface d, int n) {
        d.dismiss();
    }

    /**
     * Drives the subtitle view as the screen's action button. Clickable and enabled follow the
     * flag, and the background switches between the primary and disabled drawables, both loaded
     * with the subtitle's own context.
     */
    public final void setButtonEnabled(boolean enabled) {
        DataCenterStatusBinding dataCenterStatusBinding = binding;
        DataCenterStatusBinding dataCenterStatusBinding2 = null;
        if (dataCenterStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataCenterStatusBinding = null;
        }
        dataCenterStatusBinding.subtitle.setClickable(enabled);
        DataCenterStatusBinding dataCenterStatusBinding3 = binding;
        if (dataCenterStatusBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataCenterStatusBinding3 = null;
        }
        dataCenterStatusBinding3.subtitle.setEnabled(enabled);
        if (enabled) {
            DataCenterStatusBinding dataCenterStatusBinding4 = binding;
            if (dataCenterStatusBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dataCenterStatusBinding4 = null;
            }
            View view = dataCenterStatusBinding4.subtitle;
            DataCenterStatusBinding dataCenterStatusBinding5 = binding;
            if (dataCenterStatusBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dataCenterStatusBinding2 = dataCenterStatusBinding5;
            }
            view.setBackground(ContextCompat.getDrawable(dataCenterStatusBinding2.subtitle.getContext(), DrawableIds2.dpui_button_primary));
            return;
        }
        DataCenterStatusBinding dataCenterStatusBinding6 = binding;
        if (dataCenterStatusBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataCenterStatusBinding6 = null;
        }
        View view2 = dataCenterStatusBinding6.subtitle;
        DataCenterStatusBinding dataCenterStatusBinding7 = binding;
        if (dataCenterStatusBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dataCenterStatusBinding2 = dataCenterStatusBinding7;
        }
        view2.setBackground(ContextCompat.getDrawable(dataCenterStatusBinding2.subtitle.getContext(), DrawableResourceIds.dpui_button_disabled));
    }

    public final int getAlternateState() {
        return alternateState;
    }

    public final int getInitialState() {
        return initialState;
    }

    public final ObservableField getStateField() {
        return stateField;
    }

    public final LiveCardList getLoadingState() {
        return loadingState;
    }

    /**
     * Only reports analytics: trackConfirmation gets whether this is an account deletion, plus
     * true. No view or field changes here, and nothing happens when no analytics object is
     * registered.
     */
    public final void setLoadingTrue() {
        if (isAccountDelete()) {
            DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
            if (dataCenterAnalytics != null) {
                dataCenterAnalytics.trackConfirmation(true, true);
                return;
            }
            return;
        }
        DataDeletionTracker dataCenterAnalytics2 = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
        if (dataCenterAnalytics2 != null) {
            dataCenterAnalytics2.trackConfirmation(false, true);
        }
    }

    /**
     * Same report as setLoadingTrue but with the second flag false; updateView calls it when it
     * shows the confirm variant.
     */
    public final void setLoadingFalse() {
        if (isAccountDelete()) {
            DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
            if (dataCenterAnalytics != null) {
                dataCenterAnalytics.trackConfirmation(true, false);
                return;
            }
            return;
        }
        DataDeletionTracker dataCenterAnalytics2 = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
        if (dataCenterAnalytics2 != null) {
            dataCenterAnalytics2.trackConfirmation(false, false);
        }
    }

    /**
     * The first call moves stateField from initialState to alternateState, which through
     * stateCallback makes updateView show the confirm variant. A call in any other state shows the
     * deletion-in-progress dialog instead.
     */
    public final void onStateToggled() {
        Integer state = (Integer) stateField.get();
        if (state != null && state.intValue() == initialState) {
            stateField.set(Integer.valueOf(alternateState));
        } else {
            showDeletionInProgress();
        }
    }

    /**
     * Needs an attached activity, since the texts and the binding's view model are built from it.
     * Picks one of two screen variants and keeps analytics and the button in step with it.
     */
    private final void updateView() {
        FragmentActivity it = getActivity();
        if (it != null) {
            boolean loading = false;
            // The UDI flow always gets the first variant, whatever stateField holds. Outside it,
            // stateField 1 gives the first variant with TRUE; after a toggle to 2 it gives the
            // confirm variant with FALSE.
            if (isUdiFlow()) {
                loading = true;
            } else {
                Integer state = (Integer) stateField.get();
                if (state != null && state.intValue() == initialState) {
                    loading = true;
                }
            }
            if (loading) {
                setLoadingTrue();
                // postValue delivers on a later main-thread pass, so the button changes only after
                // this method returns.
                loadingState.postValue(Boolean.TRUE);
                DataCenterStatusBinding dataCenterStatusBinding = binding;
                if (dataCenterStatusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    dataCenterStatusBinding = null;
                }
                dataCenterStatusBinding.setViewModel(CancelDialogs.create(it, getDescription(it), getTitle(it), isAccountDelete()));
                return;
            }
            setLoadingFalse();
            loadingState.postValue(Boolean.FALSE);
            DataCenterStatusBinding dataCenterStatusBinding2 = binding;
            if (dataCenterStatusBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dataCenterStatusBinding2 = null;
            }
            dataCenterStatusBinding2.setViewModel(CancelDialogs.createConfirm(it, isAccountDelete()));
        }
    }

    /**
     * Both observers use the view lifecycle owner. Requires onCreateView to have set the view
     * model first.
     */
    public final void observeViewModel() {
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        dataDeletionViewModel.getState().observe(getViewLifecycleOwner(), value -> onStateChanged(this, (DataCenterStates) value));
        observeLoading();
    }

    /**
     * False without arguments or without the key.
     */
    public final boolean isUdiFlow() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("is_udi_account_deletion_flow");
        }
        return false;
    }

    /**
     * INITIAL and any state not listed fall to the default branch and do nothing. That is why most
     * handlers first set the state back to INITIAL: LiveData hands its latest value to each new
     * observer, so a view recreated later does not replay the same dialog or navigation.
     */
    public final void handleStates(DataCenterStates dataState) {
        switch (dataState) {
            case ERROR_PROCESSING_REQUEST:
                showRequestFailed();
                return;
            case NAVIGATE_TODAY: {
                DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
                if (dataCenterAnalytics != null) {
                    dataCenterAnalytics.trackRestoreSucceeded();
                }
                navigateToToday();
                return;
            }
            case DELETION_IN_PROGRESS:
                showDeletionInProgress();
                return;
            case DATA_DELETION_CANCELLED:
                onRequestAction();
                return;
            case ERROR_NO_NETWORK:
                handleNetworkError();
                return;
            // A session error logs the user out when a service is registered.
            case ERROR_INVALID_SESSION: {
                DataCenterService dcs = DataCenterHolder.INSTANCE.getDataCenterDependencies();
                if (dcs != null) {
                    dcs.logOut(getActivity());
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Resets the state for the same replay reason as handleStates, then opens the cards feed when
     * a service is registered.
     */
    public final void navigateToToday() {
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        dataDeletionViewModel.getState().setValue(DataCenterStates.INITIAL);
        DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterService != null) {
            dataCenterService.openCardsFeed(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Assigned to the field before anything else, since every later step reads binding.
        DataCenterStatusBinding inflated = DataCenterStatusBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        ViewDataBinding root = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        inflated.setLifecycleOwner(this);
        // ViewModelProvider(this) scopes the view model to this fragment, so it and its state
        // outlive a recreated view.
        requestActionViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DataDeletionViewModel.class);
        DataCenterStatusBinding dataCenterStatusBinding = binding;
        if (dataCenterStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataCenterStatusBinding = null;
        }
        dataCenterStatusBinding.setTagsModel(this);
        DataCenterStatusBinding dataCenterStatusBinding2 = binding;
        if (dataCenterStatusBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataCenterStatusBinding2 = null;
        }
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        dataCenterStatusBinding2.setDataCenterModel(dataDeletionViewModel);
        // Refresh the screen whenever the state field changes
        stateCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                updateView();
            }
        };
        // Added on every view creation and removed in onDestroyView, so at most one callback is
        // registered at a time.
        stateField.addOnPropertyChangedCallback(stateCallback);
        ViewDataBinding dataCenterStatusBinding3 = binding;
        if (dataCenterStatusBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            root = dataCenterStatusBinding3;
        }
        return root.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback stops stateField changes from running updateView while no view
        // exists.
        stateField.removeOnPropertyChangedCallback(stateCallback);
        DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
        if (dataDeletionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
            dataDeletionViewModel = null;
        }
        dataDeletionViewModel.getState().removeObservers(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached first; updateView then renders the current stateField once,
        // because the callback only fires on later changes.
        observeViewModel();
        updateView();
    }

    /**
     * Runs only with an activity and a registered service, and resets the state first. The message
     * comes from CancelDialogs.requestFailedMessage for currentRequest, and the listener only
     * dismisses through onRequestFailedClick.
     */
    public final void showRequestFailed() {
        FragmentActivity supportUI = getActivity();
        if (supportUI != null) {
            DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
            if (dataDeletionViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
                dataDeletionViewModel = null;
            }
            dataDeletionViewModel.getState().setValue(DataCenterStates.INITIAL);
            DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterService != null) {
                String name = supportUI.getString(StringResources.request_failed);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                String str = currentRequest;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentRequest");
                    str = null;
                }
                String description = CancelDialogs.requestFailedMessage(supportUI, str);
                String optionButton = supportUI.getString(StringResources.ok_i_understand);
                Intrinsics.checkNotNullExpressionValue(optionButton, "getString(...)");
                dataCenterService.showConfirmDialog(supportUI, name, description, optionButton, "", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        AccountDeletionFragment.onRequestFailedClick(dialogInterface, i);
                    }
                }, null);
            }
        }
    }

    /**
     * Same dialog shape, with the deletion-in-progress title and a description that depends on
     * isAccountDelete. Its listener dismisses the dialog and logs out.
     */
    public final void showDeletionInProgress() {
        FragmentActivity supportUI = getActivity();
        if (supportUI != null) {
            DataDeletionViewModel dataDeletionViewModel = requestActionViewModel;
            if (dataDeletionViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestActionViewModel");
                dataDeletionViewModel = null;
            }
            dataDeletionViewModel.getState().setValue(DataCenterStates.INITIAL);
            DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            if (dataCenterService != null) {
                String name = supportUI.getString(StringResources.deletion_in_progrees);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                String description = CancelDialogs.deletionInProgressDesc(supportUI, isAccountDelete());
                String optionButton = supportUI.getString(StringResources.ok_i_understand);
                Intrinsics.checkNotNullExpressionValue(optionButton, "getString(...)");
                dataCenterService.showConfirmDialog(supportUI, name, description, optionButton, "", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        AccountDeletionFragment.onDeletionInProgressClick(AccountDeletionFragment.this, dialogInterface, i);
                    }
                }, null);
            }
        }
    }

    /**
     * Dismisses first, then logs out when a service is registered.
     */
    public static final void onDeletionInProgressClick(AccountDeletionFragment this$0, DialogInterface d, int n) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        d.dismiss();
        DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterService != null) {
            dataCenterService.logOut(this$0.getActivity());
        }
    }

    /**
     * Empty string when the arguments or the "current_app" entry are missing, so start always
     * receives a non-null name.
     */
    public final String getAppName() {
        String string;
        Bundle bundle = getArguments();
        return (bundle == null || (string = bundle.getString("current_app")) == null) ? "" : string;
    }

    /**
     * The UDI flow and account deletion share the same text. Only a plain data deletion uses
     * delete_cancel_data_title1.
     */
    public final String getDescription(FragmentActivity supportUI) {
        String string;
        if (isUdiFlow()) {
            string = supportUI.getString(StringResources.udi_account_deleted_pop_up_title);
            Intrinsics.checkNotNull(string);
        } else if (isAccountDelete()) {
            string = supportUI.getString(StringResources.udi_account_deleted_pop_up_title);
            Intrinsics.checkNotNull(string);
        } else {
            string = supportUI.getString(StringResources.delete_cancel_data_title1);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        return string;
    }

    /**
     * Only the UDI flow changes the title; account and data deletion both use delete_cancel_body1.
     */
    public final String getTitle(FragmentActivity supportUI) {
        String string;
        if (isUdiFlow()) {
            string = supportUI.getString(StringResources.udi_account_deleted_pop_up_title);
        } else {
            string = supportUI.getString(StringResources.delete_cancel_body1);
        }
        Intrinsics.checkNotNull(string);
        return string;
    }
}
