/*
 * Stops one work spec inside a single database transaction, through either the processor's
 * foreground stop or its regular stop. The transaction is committed only if every step succeeds,
 * and endTransaction runs in all cases.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

public class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkManagerLogger.createTag("StopWorkRunnable");
    public final boolean isForeground;
    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;

    public StopWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, boolean isForeground) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.isForeground = isForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = this.workManagerImpl.getWorkDatabase();
        Processor processor = this.workManagerImpl.getProcessor();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            boolean enqueuedInForeground = processor.isEnqueuedInForeground(this.workSpecId);
            boolean stopped;
            if (this.isForeground) {
                stopped = this.workManagerImpl.getProcessor().stopForegroundWork(this.workSpecId);
            } else {
                // Work that is still running but not in the foreground is put back into the queue
                if (!enqueuedInForeground && workSpecDao.getState(this.workSpecId) == WorkInfo.State.RUNNING) {
                    // For example, a spec stored as RUNNING that the processor does not hold in
                    // the foreground goes back to ENQUEUED before stopWork runs, so the stop
                    // leaves it queued.
                    workSpecDao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
                }
                stopped = this.workManagerImpl.getProcessor().stopWork(this.workSpecId);
            }
            // Logs whether the processor reported the work as stopped.
            WorkManagerLogger.getInstance().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId, Boolean.valueOf(stopped)));
            // Without this call, endTransaction would roll back the state change above.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
