package unnamed;

/** Receives S3SyncHelper's results and errors. */
public interface SyncListener {
    void onSyncResult(SyncResult result);

    void onError(Exception e, String message);
}
