/*
 * Row model for one yearbook entry in a list, typed as LIST_ITEM_YEARBOOK in the base class and
 * either GENERATING or GENERATED. Only a GENERATED item takes baby name, book title and the image
 * flag from its moment and bytes; a GENERATING one keeps empty strings and hasImage false, though
 * its bytes and click listener are still stored. The second constructor fills defaults: bits 2, 4
 * and 8 of mask turn moment, bytes and listener into null before calling the first.
 * getClickListener is overridden to return the listener passed in here, and caption starts empty
 * until setCaption changes it.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import android.view.View;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.model.YearbookMoment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;

public final class YearbookListItem extends BaseListItem {
    public String babyName;
    public String bookTitle;
    public final byte[] bytes;
    public final Type type2;
    public String caption;
    public boolean hasImage;
    public View.OnClickListener clickListener2;

    public YearbookListItem(
            final Type itemType,
            final YearbookMoment moment,
            final byte[] bytes,
            final View.OnClickListener listener
    ) {
        // Only the item type is passed to the base; its other arguments are fixed values.
        super(IListItem.Type.LIST_ITEM_YEARBOOK, null, 0, null, false, null, 0, 126, null);
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.type2 = itemType;
        this.bytes = bytes;
        this.clickListener2 = listener;

        // These empty strings are what a GENERATING item, or one built without a moment, keeps.
        this.babyName = "";
        this.bookTitle = "";
        this.caption = "";

        if (itemType == Type.GENERATED) {
            if (bytes != null) {
                // An empty array counts as no image, and null bytes leave hasImage at its default
                // false.
                this.hasImage = !((bytes.length == 0));
            }

            if (moment != null) {
                this.babyName = moment.getBabyName();
                this.bookTitle = moment.getBookTitle();
            }
        }
    }

    public YearbookListItem(
            final Type itemType,
            final YearbookMoment moment,
            final byte[] bytes,
            final View.OnClickListener listener,
            final int mask,
            final DefaultConstructorMarker marker) {

        // Example: mask 6 has bits 4 and 2 set, so moment and bytes become null and the listener
        // is kept.
        this(
                itemType,
                ((mask & 2) != 0 ? null : moment),
                ((mask & 4) != 0 ? null : bytes),
                ((mask & 8) != 0 ? null : listener)
        );
    }

    public final Type getType2() {
        return this.type2;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener2;
    }

    public final String getBabyName() {
        return this.babyName;
    }

    public final String getBookTitle() {
        return this.bookTitle;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final boolean hasImage() {
        return this.hasImage;
    }

    public final void setCaption(String caption) {
        // Throws for a null caption, so caption stays non-null once it is set here.
        Intrinsics.checkNotNullParameter(caption, "<set-?>");
        this.caption = caption;
    }

    public enum Type {
        GENERATING,
        GENERATED;

        /**
         * Built once from values(), in declaration order: GENERATING, then GENERATED.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
