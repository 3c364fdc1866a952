/*
 * Lists the six states of a manual backup, including its failure and no-network cases, and exposes
 * them as Kotlin enum entries.
 */
package com.hp.babyplus.baby20.profile.manualbackup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ManualBackupState {
    IDLE, IN_PROGRESS, SUCCESS, FAILURE, ERROR_NO_NETWORK, NO_DATA_TO_BACKUP;

    private static final EnumEntries<ManualBackupState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ManualBackupState> getEntries() {
        return $ENTRIES;
    }
}
