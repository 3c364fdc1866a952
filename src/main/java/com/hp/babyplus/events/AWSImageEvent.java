/*
 * Event that carries a list of media items together with whether it is a sync request or the
 * matching response; both fields are final and set once in the constructor.
 */
package com.hp.babyplus.events;

import java.util.List;

import kotlin.enums.EnumEntriesKt;

import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class AWSImageEvent extends Event {

    /**
     * Raw List, so its element type is not checked.
     */
    public final List mediaList;
    public final Type type;

    public enum Type {
        SYNC_IMAGE_REQUEST, SYNC_IMAGE_RESPONSE;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public AWSImageEvent(List mediaList, Type type) {
        this.mediaList = mediaList;
        this.type = type;
    }

    public final List getMediaList() {
        return this.mediaList;
    }

    public final Type getType() {
        return this.type;
    }

}
