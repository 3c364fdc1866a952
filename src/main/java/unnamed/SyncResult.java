package unnamed;

import com.philips.synccomponent.SyncState;

/** What S3SyncHelper reports for a transfer: its state, a message and the transfer (if any). */
public final class SyncResult {
    public final SyncState state;
    public final String message;
    public final SyncTask task;

    public SyncResult(SyncState state, String message, SyncTask task) {
        this.state = state;
        this.message = message;
        this.task = task;
    }

    public SyncResult(SyncState state, String message) {
        this(state, message, null);
    }

    public SyncState getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public SyncTask getTask() {
        return task;
    }
}
