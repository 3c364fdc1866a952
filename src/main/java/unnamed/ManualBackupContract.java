package unnamed;

import android.widget.TextView;

/** The manual "back up now" screen's presenter, as the screen drives it. */
public interface ManualBackupContract {
    void startBackup();

    LiveCardList observeBackupEnabled();

    void bindViews(FragmentContainerBinding containerBinding);

    void start();

    void stop();

    void updateLastBackupText(TextView textView, boolean hasNetwork);
}
