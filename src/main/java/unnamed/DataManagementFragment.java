package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.profile.manualbackup.ManualBackupState;

/**
 * The profile's data screen (fragment_data_management): the manual backup row with its "back up"
 * button and the last-backup line, driven by ManualBackupPresenter. The button follows the
 * presenter's backup-enabled state; each finished backup state refreshes the last-backup line. Below them, the
 * container (fragment_data_management's dataCenterContainer) holds DeleteDataAccountFragment.
 */
public final class DataManagementFragment extends BaseFragment {
    private ManualBackupContract presenter;
    private TextView lastBackupText;

    @Override
    public int getTitleResId() {
        return R.string.data_management;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        ManualBackupPresenter backupPresenter = new ManualBackupPresenter(inflater.getContext());
        getAppComponent(inflater.getContext()).inject(backupPresenter);
        presenter = backupPresenter;

        View root = inflater.inflate(R.layout.fragment_data_management, null, false);
        ((TextView) root.findViewById(R.id.tv_title_delete)).setText(R.string.backup);
        ((TextView) root.findViewById(R.id.datacenter_consentText)).setText(R.string.backup_desc);
        lastBackupText = root.findViewById(R.id.tvLastBackupTime);
        // As ManualBackupPresenter.bindViews does: the container's tag names this app to the delete-data list inside it.
        root.findViewById(R.id.dataCenterContainer).setTag("bplus");
        View backupButton = root.findViewById(R.id.tv_backup_now);
        backupButton.setOnClickListener(view -> presenter.startBackup());

        presenter.observeBackupEnabled().observe(this, enabled -> backupButton.setEnabled(Boolean.TRUE.equals(enabled)));
        backupPresenter.getBackupState().observe(this, state -> {
            if (state != ManualBackupState.IN_PROGRESS) {
                presenter.updateLastBackupText(lastBackupText, BabyPlusApp.isNetworkAvailable());
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }
}
