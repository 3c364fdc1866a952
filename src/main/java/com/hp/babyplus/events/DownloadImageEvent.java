/*
 * Event for media downloads that carries the media list, the section the files belong to, and
 * whether to start, stop, pause or resume. Unlike the other events here, its fields are public and
 * not final, so any holder can change them after construction.
 */
package com.hp.babyplus.events;

import java.util.List;

import kotlin.enums.EnumEntriesKt;

import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class DownloadImageEvent extends Event {

    /**
     * Raw List; its element type is not checked, and the getter returns this same list.
     */
    public List mediaModelList;
    public MediaFileType mediaFileType;
    public DownloadType downloadType;

    public enum MediaFileType {
        Health,
        FaceADay,
        Memories,
        Dairy;
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum DownloadType {
        Start,
        Stop,
        Pause,
        Resume;
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public DownloadImageEvent(List mediaModelList, MediaFileType mediaFileType, DownloadType downloadType) {
        this.mediaModelList = mediaModelList;
        this.mediaFileType = mediaFileType;
        this.downloadType = downloadType;
    }

    public final DownloadType getDownloadType() {
        return this.downloadType;
    }

    public final MediaFileType getMediaFileType() {
        return this.mediaFileType;
    }

    public final List getMediaModelList() {
        return this.mediaModelList;
    }
}
