/*
 * Table of nineteen baby-age stages, from one week to twelve months, each tied to a display title,
 * an exact day and a picker position. The companion looks up a picker position from a day number
 * and turns a list of guide items into CardModel objects by copying their card fields. Neither
 * companion method keeps state; both work only on their arguments and the fixed constants.
 */
package com.hp.babyplus.baby20.timeline;

import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems;
import com.hp.babyplus.model.CardModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

public enum DevelopmentArticleStaticData {
    /**
     * Picker positions run 1 to 19 in declaration order, and day indexes rise with them, so
     * values() order matches picker order.
     */
    WEEK_1("1 WEEK", 4, 1),
    WEEK_2("2 WEEK", 12, 2),
    WEEK_3("3 WEEK", 19, 3),
    WEEK_4("4 WEEK", 26, 4),
    WEEK_5("5 WEEK", 33, 5),
    WEEK_6("6 WEEK", 40, 6),
    WEEK_7("7 WEEK", 47, 7),
    WEEK_8("8 WEEK", 54, 8),
    MONTH_2("2 MONTH", 64, 9),
    MONTH_3("3 MONTH", 101, 10),
    MONTH_4("4 MONTH", 131, 11),
    MONTH_5("5 MONTH", 160, 12),
    MONTH_6("6 MONTH", 190, 13),
    MONTH_7("7 MONTH", 210, 14),
    MONTH_8("8 MONTH", 228, 15),
    MONTH_9("9 MONTH", 259, 16),
    MONTH_10("10 MONTHS", 289, 17),
    MONTH_11("11 MONTHS", 320, 18),
    MONTH_12("12 MONTHS", 350, 19);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int dayIndex;
    private final int pickerIndex;
    private final String title;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans every constant for an exact dayIndex match and returns the first match's picker
         * position, or 0 if none matches. For example, day 101 gives 10 (MONTH_3), but day 100
         * matches nothing and gives 0, because days between stages do not round to a stage.
         */
        public final int pickerIndexForDay(int day) {
            DevelopmentArticleStaticData[] values = DevelopmentArticleStaticData.values();
            ArrayList arrayList = new ArrayList();
            for (DevelopmentArticleStaticData developmentArticleStaticData : values) {
                if (developmentArticleStaticData.getDayIndex() == day) {
                    arrayList.add(developmentArticleStaticData);
                }
            }
            if (!arrayList.isEmpty()) {
                return ((DevelopmentArticleStaticData) arrayList.get(0)).getPickerIndex();
            }
            return 0;
        }

        /**
         * Output order follows the grouping pass: for each input item, every item whose extra note
         * equals its note, ignoring case, is appended in list order. For notes A, B, A this yields
         * items 1, 3, 2, 1, 3, so an item appears once for each item that shares its note. An
         * empty input returns an empty list.
         */
        public final List toCardModels(LinkedList guideDevelopmentItems) {
            Intrinsics.checkNotNullParameter(guideDevelopmentItems, "guideDevelopmentItems");
            ArrayList cardModels = new ArrayList();
            if (!guideDevelopmentItems.isEmpty()) {
                // For every item, collect all items whose note matches it (case-insensitive)
                ArrayList groupedItems = new ArrayList();
                for (GuideDevelopmentItems item : (LinkedList<GuideDevelopmentItems>) guideDevelopmentItems) {
                    ArrayList matchingItems = new ArrayList();
                    for (Object candidate : guideDevelopmentItems) {
                        if (StringsKt.equals(((GuideDevelopmentItems) candidate).getExtraNote(), item.getExtraNote(), true)) {
                            matchingItems.add(candidate);
                        }
                    }
                    groupedItems.addAll(matchingItems);
                }
                Iterator iterator = groupedItems.iterator();
                while (iterator.hasNext()) {
                    GuideDevelopmentItems groupedItem = (GuideDevelopmentItems) iterator.next();
                    CardModel cardModel = new CardModel();
                    cardModel.setTopicName(groupedItem.getTopicName());
                    cardModel.setLocalisedTopicName(groupedItem.getLocalisedTopicName());
                    String cardType = groupedItem.getCardType();
                    // Each checkNotNullExpressionValue throws a NullPointerException if the getter
                    // returns null, and that stops the whole conversion. Topic names, sequence
                    // number and revision are copied without such a check.
                    Intrinsics.checkNotNullExpressionValue(cardType, "getCardType(...)");
                    cardModel.setCardType(cardType);
                    String header = groupedItem.getTitle();
                    Intrinsics.checkNotNullExpressionValue(header, "getHeader(...)");
                    cardModel.setTitle(header);
                    String icon = groupedItem.getImageUrl();
                    Intrinsics.checkNotNullExpressionValue(icon, "getIcon(...)");
                    cardModel.setImageURL(icon);
                    cardModel.setSequenceNumber(groupedItem.getSequenceNumber());
                    String id = groupedItem.getCardId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    cardModel.setCardId(id);
                    cardModel.setRevision(groupedItem.getRevision());
                    cardModels.add(cardModel);
                }
            }
            return cardModels;
        }
    }

    /**
     * Constants are built only through this constructor, and their three values are fixed from
     * then on.
     */
    DevelopmentArticleStaticData(String title, int dayIndex, int pickerIndex) {
        this.title = title;
        this.dayIndex = dayIndex;
        this.pickerIndex = pickerIndex;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getDayIndex() {
        return this.dayIndex;
    }

    public final int getPickerIndex() {
        return this.pickerIndex;
    }

    public final String getTitle() {
        return this.title;
    }
}
