/*
 * Shows a list of apps whose data, or the whole account, can be deleted, asks the user to confirm,
 * sends the deletion request and reacts to its result. onCreateView inflates the binding, records
 * the container's tag and installs the back handler. onViewCreated then creates the view model,
 * builds the items, sets up the RecyclerView and starts observing the state LiveData, in that
 * order, because each step reads fields set by the one before. The adapter is given this fragment
 * as its StatusListener, so onStatusChanged opens the confirm dialog, whose positive button calls
 * requestDeletion. State changes then come back through onStateChanged into handleState. Services
 * and analytics come from DataCenterHolder.INSTANCE, and each use is skipped when they are null.
 */
package com.philips.dp.datacenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dpudicomponent.ParseUdiHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppModel;
import unnamed.CancelDialogs;
import unnamed.DataCenterHolder;
import unnamed.DataCenterService;
import unnamed.DataDeletionTracker;
import unnamed.DeleteDataAdapter;
import unnamed.DeleteDataViewModel;
import unnamed.DeleteItem;
import unnamed.FragmentDeleteDataAccountBinding;
import unnamed.StatusListener;
import unnamed.StringResources;

public final class DeleteDataAccountFragment extends Fragment implements StatusListener {
  /**
   * Holds the parent container's tag, or "" when there is none. showDeletionInProgress treats a
   * selection equal to this tag like an account-level deletion.
   */
  public String containerTag;
  public DeleteDataAdapter deleteDataAdapter;
  /**
   * Set in onViewCreated. The null checks below throw if a method that reads it runs before that.
   */
  public DeleteDataViewModel deleteDataAccountViewModel;
  public FragmentDeleteDataAccountBinding binding;
  /**
   * Replaced by the view model's list in onViewCreated, before setupRecyclerView builds the
   * adapter from it.
   */
  public ArrayList<DeleteItem> appModels;
  /**
   * Starts as a placeholder with empty strings and position -1 until requestDeletion stores the
   * user's choice. The state observer reads it to pick the request type and the dialog text.
   */
  public AppModel selectedAppModel;

  public DeleteDataAccountFragment() {
    super();
    this.appModels = new ArrayList<>();
    this.selectedAppModel = new AppModel("", "", -1);
  }

  /**
   * Does nothing when the fragment has no activity, so no state reset, analytics or dialog happens
   * in that case.
   */
  private final void showNoNetworkError() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
      if (deleteDataViewModel == null) {
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs. The same pattern recurs throughout this class.
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        deleteDataViewModel = null;
      }
      // Resets the state to INITIAL. A later re-delivery of the current value, such as when the
      // view lifecycle restarts, then reaches handleState's default branch and shows nothing.
      // LiveData.setValue has to be called on the main thread.
      deleteDataViewModel.getStateLiveData().setValue(DataCenterStates.INITIAL);
      DataCenterHolder dataCenterHolder = DataCenterHolder.INSTANCE;
      DataDeletionTracker dataCenterAnalytics = dataCenterHolder.getDataCenterAnalytics();
      if (dataCenterAnalytics != null) {
        String appAbbreviation = this.selectedAppModel.getAppAbbreviation();
        DeleteDataViewModel deleteDataViewModel1 = this.deleteDataAccountViewModel;
        if (deleteDataViewModel1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
          deleteDataViewModel1 = null;
        }
        // Reports the app that was attempted together with the view model's list of enabled
        // abbreviations.
        dataCenterAnalytics.trackDeleteNoInternet(appAbbreviation, deleteDataViewModel1.getEnabledAppAbbreviations());
      }

      DataCenterService dataCenterDependencies = dataCenterHolder.getDataCenterDependencies();
      if (dataCenterDependencies != null) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dataCenterDependencies.showAccountDialog(activity, supportFragmentManager);
      }

    }

  }

  private final void observeStates() {
    DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
    DeleteDataViewModel deleteDataViewModel1 = null;
    if (deleteDataViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
    } else {
      deleteDataViewModel1 = deleteDataViewModel;
    }

    // Observes with the view lifecycle owner, so the observer stops when the view is destroyed and
    // is added again with the next view.
    deleteDataViewModel1.getStateLiveData().observe(getViewLifecycleOwner(), (state) -> {
      onStateChanged(this, (DataCenterStates) state);
    });

  }

  /**
   * The request type comes from the stored selection, not from the state. For example, a selection
   * of "accountDelete" gives "RequestAccountDeletion".
   */
  public static final void onStateChanged(DeleteDataAccountFragment fragment, DataCenterStates it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNull(it);
    fragment.handleState(it, fragment.getRequestType(fragment.selectedAppModel.getAppAbbreviation()), fragment.selectedAppModel);
  }

  /**
   * Dismisses the dialog, then requests deletion with a new AppModel built from the row values the
   * lambda captured. requestDeletion stores that model as the selection.
   */
  public static final void onDeleteConfirmed(DeleteDataAccountFragment fragment, String appAbbreviation, String appName, int position, DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(appAbbreviation, "$appAbbreviation");
    Intrinsics.checkNotNullParameter(appName, "$appName");
    if (dialog != null) {
      dialog.dismiss();
    }

    fragment.requestDeletion(new AppModel(appAbbreviation, appName, position));
  }

  /**
   * Only tracks the cancellation and closes the dialog. The selection and the state are left as
   * they were.
   */
  public static final void onDeleteCancelled(String appAbbreviation, DeleteDataAccountFragment fragment, DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(appAbbreviation, "$appAbbreviation");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
    if (dataCenterAnalytics != null) {
      DeleteDataViewModel deleteDataViewModel = fragment.deleteDataAccountViewModel;
      DeleteDataViewModel deleteDataViewModel1 = deleteDataViewModel;
      if (deleteDataViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        deleteDataViewModel1 = null;
      }

      dataCenterAnalytics.trackDeleteCancelled(appAbbreviation, deleteDataViewModel1.getEnabledAppAbbreviations());
    }

    if (dialog != null) {
      dialog.dismiss();
    }

  }

  /**
   * Unlike the confirm callbacks, this one needs a non-null dialog. After account-level deletion
   * is acknowledged, the service logs the user out.
   */
  public static final void onAccountDeleteAcknowledged(DeleteDataAccountFragment fragment, DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    dialog.dismiss();
    DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
    if (dataCenterDependencies != null) {
      dataCenterDependencies.logOut(fragment.getActivity());
    }

  }

  /**
   * Removes the row at the selected model's stored position from the adapter.
   */
  public static final void onAppDeleteAcknowledged(DeleteDataAccountFragment fragment, AppModel selectedAppModel, DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(selectedAppModel, "$selectedAppModel");
    dialog.dismiss();
    DeleteDataAdapter adapter = fragment.deleteDataAdapter;
    DeleteDataAdapter deleteDataAdapter1 = adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteDataAdapter");
      deleteDataAdapter1 = null;
    }

    deleteDataAdapter1.onItemDeleted(selectedAppModel.getPosition());
  }

  @Override
  public void onStatusChanged(String appName, String appAbbreviation, int position) {
    Intrinsics.checkNotNullParameter(appName, "appName");
    Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
      DeleteDataViewModel deleteDataViewModel1 = deleteDataViewModel;
      if (deleteDataViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        deleteDataViewModel1 = null;
      }

      deleteDataViewModel1.setPendingTag(appAbbreviation);
      String title = CancelDialogs.deleteTitle(activity, appAbbreviation);
      String msg = CancelDialogs.deleteMessage(activity, appName, appAbbreviation);
      this.showConfirmDialog(activity, title, msg, appAbbreviation, appName, position);
    }

  }

  // Account deletion and app data deletion are sent as different request types.
  public final String getRequestType(String abbreviation) {
    // For example, "accountDelete" gives "RequestAccountDeletion". Every other value, including
    // "deleteAllApps", gives "RequestAppDataDeletion".
    return Intrinsics.areEqual(abbreviation, "accountDelete") ? "RequestAccountDeletion" : "RequestAppDataDeletion";
  }

  /**
   * Only three states act here. INITIAL, SHOW_PROGRESS, NAVIGATE_TODAY, DATA_DELETION_CANCELLED
   * and ERROR_INVALID_SESSION reach the default branch and do nothing.
   */
  public final void handleState(DataCenterStates states, String requestType, AppModel selectedAppModel) {
    switch (states) {
      case ERROR_NO_NETWORK:
        this.showNoNetworkError();
        break;
      case ERROR_PROCESSING_REQUEST:
        this.showProcessingError(selectedAppModel);
        break;
      case DELETION_IN_PROGRESS: {
        DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
        if (dataCenterAnalytics != null) {
          String appAbbreviation = selectedAppModel.getAppAbbreviation();
          DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
          DeleteDataViewModel deleteDataViewModel1 = deleteDataViewModel;
          if (deleteDataViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
            deleteDataViewModel1 = null;
          }

          // Reaching DELETION_IN_PROGRESS is reported to analytics as a successful delete, before
          // the in-progress dialog is shown.
          dataCenterAnalytics.trackDeleteSucceeded(appAbbreviation, deleteDataViewModel1.getEnabledAppAbbreviations());
        }
        showDeletionInProgress(requestType, selectedAppModel);
        break;
      }
      default:
        break;
    }

  }

  public final void setupBackHandler() {
    OnBackPressedDispatcher onBackPressedDispatcher;
    ComponentActivity activity = this.getActivity();
    if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // The callback is enabled from the start and is removed when the view lifecycle owner is
      // destroyed.
      onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
          DeleteDataViewModel viewModel = DeleteDataAccountFragment.this.deleteDataAccountViewModel;
          DeleteDataViewModel deleteDataViewModel = viewModel;
          if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
            deleteDataViewModel = null;
          }

          // Back navigation is ignored while a request is in progress.
          if (deleteDataViewModel.getStateLiveData().getValue() != DataCenterStates.SHOW_PROGRESS) {
            FragmentActivity fragmentActivity = DeleteDataAccountFragment.this.getActivity();
            if (fragmentActivity != null) {
              FragmentManager fm = fragmentActivity.getSupportFragmentManager();
              if (fm != null) {
                // Outside the progress state, Back pops the activity's fragment back stack instead
                // of using the default behaviour.
                fm.popBackStack();
              }
            }
          }

        }
      });
    }

  }

  public final void setupRecyclerView() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // The adapter gets the current list, its size and this fragment as its status listener, so
      // appModels must already hold the built items.
      this.deleteDataAdapter = new DeleteDataAdapter(activity, this.appModels, this.appModels.size(), this);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      FragmentDeleteDataAccountBinding fragmentBinding = this.binding;
      if (fragmentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        fragmentBinding = null;
      }

      fragmentBinding.recyclerView.setLayoutManager(layoutManager);
      FragmentDeleteDataAccountBinding fragmentBinding1 = this.binding;
      if (fragmentBinding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        fragmentBinding1 = null;
      }

      RecyclerView recyclerView = fragmentBinding1.recyclerView;
      DeleteDataAdapter adapter = this.deleteDataAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAdapter");
        adapter = null;
      }

      recyclerView.setAdapter(adapter);
    }

  }

  public final void requestDeletion(AppModel selectedAppModel) {
    // The selection is stored first so the state observer later reads this choice when results
    // arrive.
    this.selectedAppModel = selectedAppModel;
    DataCenterService dependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
    DeleteDataViewModel deleteDataViewModel = null;
    // When the service is missing or reports no connected device, the else branch runs for every
    // abbreviation, "accountDelete" included, and sends a normal request.
    if (dependencies != null && dependencies.isDeviceConnected()) {
      // With the UDI component enabled, account deletion is handed over to it.
      if (Intrinsics.areEqual(this.selectedAppModel.getAppAbbreviation(), "accountDelete")) {
        FragmentActivity activity = this.getActivity();
        // The activity finishes only when launchCustomTab returns true. Otherwise nothing further
        // happens.
        if (activity != null && ParseUdiHelper.INSTANCE.launchCustomTab(activity)) {
          activity.finish();
        }
      } else {
        DeleteDataViewModel viewModel = this.deleteDataAccountViewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
          viewModel = null;
        }

        // When buildParams returns null, no request is sent and the state does not change.
        HashMap params = viewModel.buildParams(this.selectedAppModel.getAppAbbreviation());
        if (params != null) {
          DeleteDataViewModel viewModel1 = this.deleteDataAccountViewModel;
          if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
          } else {
            deleteDataViewModel = viewModel1;
          }

          // The request type comes from getRequestType. In this branch the abbreviation is never
          // "accountDelete", so it is always "RequestAppDataDeletion".
          deleteDataViewModel.startRequest(this.getActivity(), this.getRequestType(this.selectedAppModel.getAppAbbreviation()), params);
        }
      }
    } else {
      DeleteDataViewModel viewModel = this.deleteDataAccountViewModel;
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        viewModel = null;
      }

      HashMap params = viewModel.buildParams(this.selectedAppModel.getAppAbbreviation());
      if (params != null) {
        DeleteDataViewModel viewModel1 = this.deleteDataAccountViewModel;
        if (viewModel1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        } else {
          deleteDataViewModel = viewModel1;
        }

        // Here "accountDelete" is possible, and it sends "RequestAccountDeletion".
        deleteDataViewModel.startRequest(this.getActivity(), this.getRequestType(this.selectedAppModel.getAppAbbreviation()), params);
      }
    }
  }

  public final void showConfirmDialog(FragmentActivity activity, String title, String msg, String appAbbreviation, String appName, int position) {
    DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
    // No dialog is shown when the service is missing, so the flow stops here.
    if (dataCenterService != null) {
      String okBtn = activity.getString(StringResources.delete);
      Intrinsics.checkNotNullExpressionValue(okBtn, "getString(...)");
      String cancelBtn = activity.getString(StringResources.cancel);
      Intrinsics.checkNotNullExpressionValue(cancelBtn, "getString(...)");
      // The two lambdas capture the row's abbreviation, name and position, which the confirm and
      // cancel handlers need later.
      dataCenterService.showConfirmDialog(activity, title, msg, okBtn, cancelBtn, (dialog, which) -> {
        DeleteDataAccountFragment.onDeleteConfirmed(this, appAbbreviation, appName, position, dialog, which);
      }, (dialog, which) -> {
        DeleteDataAccountFragment.onDeleteCancelled(appAbbreviation, this, dialog, which);
      });
    }

  }

  public final void showDeletionInProgress(String requestType, AppModel selectedAppModel) {
    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
      DeleteDataViewModel deleteDataViewModel1 = deleteDataViewModel;
      if (deleteDataViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        deleteDataViewModel1 = null;
      }

      // The state is reset to INITIAL before the dialog is chosen, so a re-delivered
      // DELETION_IN_PROGRESS does not show the dialog twice.
      deleteDataViewModel1.getStateLiveData().setValue(DataCenterStates.INITIAL);
      DataCenterService dataCenterService;
      String title;
      String message;
      // Three abbreviations count as account-level: the container tag, "deleteAllApps" and
      // "accountDelete". They get the dialog that logs out on acknowledgement. Any other value
      // gets the per-app dialog only when the request type is "RequestAppDataDeletion".
      if (!Intrinsics.areEqual(selectedAppModel.getAppAbbreviation(), this.containerTag) && !Intrinsics.areEqual(selectedAppModel.getAppAbbreviation(), "deleteAllApps") && !Intrinsics.areEqual(selectedAppModel.getAppAbbreviation(), "accountDelete")) {
        if (Intrinsics.areEqual(requestType, "RequestAppDataDeletion")) {
          dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
          if (dataCenterService != null) {
            title = activity.getString(StringResources.deletion_in_progrees);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            message = activity.getString(StringResources.deletion_in_progrees_desc, selectedAppModel.getAppName());
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            String okUnderstood = activity.getString(StringResources.ok_i_understand);
            Intrinsics.checkNotNullExpressionValue(okUnderstood, "getString(...)");
            // Passes an empty cancel label and no cancel listener, so acknowledging is the only
            // action this handler gets.
            dataCenterService.showConfirmDialog(activity, title, message, okUnderstood, "", (dialog, which) -> {
              DeleteDataAccountFragment.onAppDeleteAcknowledged(this, selectedAppModel, dialog, which);
            }, null);
          }
        }
      } else {
        dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterService != null) {
          title = activity.getString(StringResources.deletion_in_progrees);
          Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
          message = CancelDialogs.deletionInProgressText(selectedAppModel, activity);
          String okUnderstood = activity.getString(StringResources.ok_i_understand);
          Intrinsics.checkNotNullExpressionValue(okUnderstood, "getString(...)");
          dataCenterService.showConfirmDialog(activity, title, message, okUnderstood, "", (dialog, which) -> {
            DeleteDataAccountFragment.onAccountDeleteAcknowledged(this, dialog, which);
          }, null);
        }
      }
    }

  }

  public final void showProcessingError(AppModel selectedAppModel) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      DeleteDataViewModel deleteDataViewModel = this.deleteDataAccountViewModel;
      DeleteDataViewModel deleteDataViewModel1 = deleteDataViewModel;
      if (deleteDataViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
        deleteDataViewModel1 = null;
      }

      // Resets the state before showing the failure, as the other handlers do.
      deleteDataViewModel1.getStateLiveData().setValue(DataCenterStates.INITIAL);
      DataCenterService dataCenterService = DataCenterHolder.INSTANCE.getDataCenterDependencies();
      if (dataCenterService != null) {
        // The failure message is chosen by request type, derived from the model passed in.
        dataCenterService.showRequestFailed(activity, CancelDialogs.requestFailedMessage(activity, this.getRequestType(selectedAppModel.getAppAbbreviation())));
      }
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflates without a parent. The container is used only for its tag below.
    FragmentDeleteDataAccountBinding inflated = FragmentDeleteDataAccountBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    FragmentDeleteDataAccountBinding fragmentBinding = this.binding;
    if (fragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      fragmentBinding = null;
    }

    fragmentBinding.setLifecycleOwner(this);
    this.setHasOptionsMenu(true);
    Object tag;
    // For example, a null or untagged container gives a containerTag of "".
    if (container == null || (tag = container.getTag()) == null) {
      tag = "";
    }
    this.containerTag = tag.toString();
    this.setupBackHandler();
    FragmentDeleteDataAccountBinding rootBinding = this.binding;
    if (rootBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      rootBinding = null;
    }

    View root = rootBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    DeleteDataViewModel deleteDataViewModel1 = this.deleteDataAccountViewModel;
    DeleteDataViewModel deleteDataViewModel = deleteDataViewModel1;
    if (deleteDataViewModel1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
      deleteDataViewModel = null;
    }

    // Removes only observers whose owner is the fragment itself. The observer from observeStates
    // is tied to the view lifecycle owner instead.
    deleteDataViewModel.getStateLiveData().removeObservers(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    DataDeletionTracker dataCenterAnalytics = DataCenterHolder.INSTANCE.getDataCenterAnalytics();
    if (dataCenterAnalytics != null) {
      // Tracks the delete-data screen on every resume, not only the first.
      dataCenterAnalytics.trackDeleteData();
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // ViewModelProvider scoped to this fragment returns the same instance across configuration
    // changes.
    DeleteDataViewModel deleteDataViewModel1 = new ViewModelProvider(this).get(DeleteDataViewModel.class);
    this.deleteDataAccountViewModel = deleteDataViewModel1;
    DeleteDataViewModel deleteDataViewModel;
    if (deleteDataViewModel1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
      deleteDataViewModel = null;
    } else {
      deleteDataViewModel = deleteDataViewModel1;
    }

    // Reads containerTag, which onCreateView has already set. The view model gets only a weak
    // reference to this fragment.
    this.appModels = deleteDataViewModel.buildItems(new WeakReference<>(this), this.containerTag);
    FragmentDeleteDataAccountBinding fragmentBinding = this.binding;
    if (fragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      fragmentBinding = null;
    }

    DeleteDataViewModel viewModel = this.deleteDataAccountViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteDataAccountViewModel");
      viewModel = null;
    }

    fragmentBinding.setViewModel(viewModel);
    // The adapter must come after appModels is built. Observing comes last, so handleState finds
    // the binding and the adapter ready.
    this.setupRecyclerView();
    this.observeStates();
  }
}
