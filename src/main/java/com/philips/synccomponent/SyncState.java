package com.philips.synccomponent;

/**
 * The steps and outcomes of a database backup or download that the sync reports.
 */
public enum SyncState {
    UPLOAD_STARTED,
    UPLOAD_COMPLETED,
    ERROR_UPLOADING,
    DOWNLOAD_STARTED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_SKIPPED,
    DATABASE_NOT_FOUND,
    ERROR_DOWNLOADING,
    DELETE_SUCCESSFUL,
    ERROR
}
