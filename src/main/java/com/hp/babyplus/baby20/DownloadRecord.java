/*
 * Pairs a download id with its latest DownloadState. The id is fixed at construction, while the
 * status is assigned later and must be set before it is read.
 */
package com.hp.babyplus.baby20;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRecord {
    public final long downloadId;

    public RemoteDownloadHelper.DownloadState status;

    public DownloadRecord(long downloadId) {
        this.downloadId = downloadId;
    }

    public final long getDownloadId() {
        return this.downloadId;
    }

    /**
     * Reading the status before setStatus has been called throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final RemoteDownloadHelper.DownloadState getStatus() {
        RemoteDownloadHelper.DownloadState downloadState = this.status;
        if (downloadState != null) {
            return downloadState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("status");
        return null;
    }

    public final void setStatus(RemoteDownloadHelper.DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.status = downloadState;
    }
}
