/*
 * Enumerates three list item kinds, each with a fixed integer type ID from 1 to 3, and exposes all
 * constants through a list built once from values().
 */
package com.philips.uicomponent.models.base;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DPUIListItemType {
    LIST_CARD_LIST_ITEM(1),
    TABLE_CARD_LIST_ITEM(2),
    STRIP_CARD_LIST_ITEM(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int typeID;

    DPUIListItemType(int typeID) {
        this.typeID = typeID;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getTypeID() {
        return typeID;
    }
}
