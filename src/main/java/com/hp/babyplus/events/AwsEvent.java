/*
 * Event for database backup and download through the sync component, carrying an event type, an
 * object id, a DBConfig and an optional file. Each EventType constant may hold a SyncState and an
 * analytics pair of action and result text. The Lookup companion maps a SyncState back to its
 * constant or its analytics pair by scanning the constants in declaration order. The mask
 * constructors let a caller leave trailing arguments out and get null in their place.
 */
package com.hp.babyplus.events;

import com.philips.synccomponent.SyncState;

import java.io.File;

import kotlin.Pair;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class AwsEvent extends Event {

    public final EventType eventType;
    public final String objectId;
    public final DBConfig dbConfig;
    public final File file;

    public enum EventType {
        /**
         * Mask 3 sets bits 1 and 2, so UPLOAD and DOWNLOAD hold neither a SyncState nor an
         * analytics pair.
         */
        UPLOAD(null, null, 3, null),
        DOWNLOAD(null, null, 3, null),
        UPLOAD_COMPLETED(SyncState.UPLOAD_COMPLETED, new Pair<String, String>("Database Backup", "Succeeded")),
        ERROR_UPLOADING_DATABASE(SyncState.ERROR_UPLOADING, new Pair<String, String>("Database Backup", "Failed")),
        DOWNLOAD_COMPLETED(SyncState.DOWNLOAD_COMPLETED, new Pair<String, String>("Database Download", "Succeeded")),
        DATABASE_NOT_FOUND(SyncState.DATABASE_NOT_FOUND, new Pair<String, String>("Database Download", "Failed")),
        /**
         * Mask 2 keeps the SyncState but drops the analytics pair, so lookups by DOWNLOAD_SKIPPED
         * or DELETE_SUCCESSFUL find a constant yet get a null pair.
         */
        DOWNLOAD_SKIPPED(SyncState.DOWNLOAD_SKIPPED, null, 2, null),
        ERROR_DOWNLOADING_DATABASE(SyncState.ERROR_DOWNLOADING, new Pair<String, String>("Database Download", "Failed")),
        FILE_DELETED(SyncState.DELETE_SUCCESSFUL, null, 2, null),
        UPLOAD_STARTED(SyncState.UPLOAD_STARTED, new Pair<String, String>("Database Backup", "Started")),
        DOWNLOAD_STARTED(SyncState.DOWNLOAD_STARTED, new Pair<String, String>("Database Download", "Started"));


        private final SyncState syncStates;
        private final Pair<String, String> analyticsResult;

        EventType(SyncState syncState, Pair<String,String> analyticsResult) {
            this.syncStates = syncState;
            this.analyticsResult = analyticsResult;
        }

        // Bits set in the mask replace the matching argument with its default (null).
        EventType(SyncState syncState, Pair analyticsResult, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : syncState, (mask & 2) != 0 ? null : analyticsResult);
        }

        public final Pair<String, String> getAnalyticsResult() {
            return analyticsResult;
        }


        public final SyncState getSyncStates() {
            return this.syncStates;
        }


        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * Shared lookup instance with no state; both Lookup constructors do nothing else.
         */
        public static final Lookup Companion = new Lookup(null);


        public static final class Lookup {
            /**
             * Returns the analytics pair of the first constant whose SyncState is the same
             * reference as the argument, or null; for ERROR_UPLOADING it returns the pair Database
             * Backup, Failed. A null result can mean either no match or a match that has no pair.
             */
            public final Pair<String,String> findAnalyticsResult(SyncState syncState) {
                EventType eventType;
                EventType[] values = EventType.values();
                int i = 0;
                int length = values.length;

                while (true) {
                    eventType = null;
                    if (i < length) {
                        EventType candidate = values[i];
                        // Compares references with !=, which matches enum constants and also lets
                        // a null argument match.
                        if (!(candidate.getSyncStates() != syncState)) {
                            eventType = candidate;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                return eventType != null ? eventType.getAnalyticsResult() : null;
            }

            public Lookup() {
            }

            /**
             * Same scan without the pair step; since UPLOAD comes before DOWNLOAD and both hold a
             * null SyncState, a null argument returns UPLOAD, and reordering the constants would
             * change that.
             */
            public final EventType findBySyncState(SyncState syncState) {
                EventType[] values = EventType.values();
                int i = 0;
                int length = values.length;

                while (i < length) {
                    EventType candidate = values[i];
                    if (candidate.getSyncStates() != syncState) {
                        i++;
                    } else {
                        return candidate;
                    }
                }
                return null;
            }

            public Lookup(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    // Bit 8 of the mask replaces the file with its default (null).
    public AwsEvent(AwsEvent.EventType eventType, String objectId, DBConfig dbConfig, File file, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is read; the event type, object id and DBConfig always pass through
        // unchanged.
        this(eventType, objectId, dbConfig, (mask & 8) != 0 ? null : file);
    }

    public AwsEvent(AwsEvent.EventType eventType, String objectId, DBConfig dbConfig, File file) {
        this.eventType = eventType;
        this.objectId = objectId;
        this.dbConfig = dbConfig;
        this.file = file;
    }

    public final DBConfig getDbConfig() {
        return this.dbConfig;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getObjectId() {

        return this.objectId;
    }
}
