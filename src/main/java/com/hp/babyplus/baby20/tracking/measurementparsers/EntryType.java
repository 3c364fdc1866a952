/*
 * Classifies tracked events (sleep, crying, nursing side, bottle, solid food and nappy kinds) and
 * turns them into chart legend items. Four fixed groups (sides, solids, bottles and nappies) let
 * one entry type expand into the legend for its whole group. GraphEntryLegend holds a static map
 * from each type to a label and a color, filled from resources by the first instance built.
 * Companion methods read that map to build circular legend entries. They also give per-type labels
 * and map a tracker id to SLEEPING or CRYING.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.hp.babyapp.R;
import com.hp.babyplus.model.TrackerType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

import kotlin.enums.EnumEntries;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EntryType {
    SLEEPING,
    CRYING,

    SIDE_LEFT,
    SIDE_RIGHT,

    BOTTLE_BREAST,
    BOTTLE_FORMULA,
    SOLID_FRUIT,
    SOLID_VEG,
    SOLID_MEAT_PROTEIN,
    SOLID_GRAINS,
    SOLID_DIARY,
    SOLID_OTHERS,

    NAPPY_WET,
    NAPPY_SOILED,
    NAPPY_MIXED,
    /**
     * UNKNOWN has a legend color but belongs to no group and has no label case, so it yields an
     * empty legend list and an empty label.
     */
    UNKNOWN;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final List<EntryType> getSolidTypes() {
            return SOLID_TYPES;
        }

        public final List<EntryType> getSideTypes() {
            return SIDES;
        }

        public final List<EntryType> getBottleTypes() {
            return BOTTLE_TYPES;
        }

        /**
         * Only the CRYING tracker id maps to CRYING; null, the SLEEPING id and every other id fall
         * back to SLEEPING. Example: TrackerType.CRYING.getTrackerType() fails the SLEEPING test,
         * passes the CRYING test and returns CRYING.
         */
        public final EntryType getEntryTypeForTracker(Integer trackerType) {
            if (trackerType != null) {
                int type = TrackerType.SLEEPING.getTrackerType();
                // Comparing the Integer with an int unboxes it, so values are compared, not
                // references.
                if (trackerType == null || trackerType != type) {
                    int type2 = TrackerType.CRYING.getTrackerType();
                    return (trackerType == null || trackerType != type2) ? EntryType.SLEEPING : EntryType.CRYING;
                }
            }
            return EntryType.SLEEPING;
        }

        /**
         * Groups are tested in the order sides, solids, bottles, nappies, and the first group that
         * contains the type decides. The result covers every member of that group, not just the
         * given type. Example: SOLID_VEG yields six entries, fruit through others. SLEEPING,
         * CRYING and UNKNOWN are in no group, so they get an empty list.
         */
        public final List<LegendEntry> getLegendEntries(EntryType entryType, GraphEntryLegend graphEntryLegend) {
            if (getSideTypes().contains(entryType)) {
                return createLegendEntries(getSideTypes(), graphEntryLegend);
            }
            if (getSolidTypes().contains(entryType)) {
                return createLegendEntries(getSolidTypes(), graphEntryLegend);
            }
            return getBottleTypes().contains(entryType) ? createLegendEntries(getBottleTypes(), graphEntryLegend) : EntryType.NAPPY_TYPES.contains(entryType) ? createLegendEntries(EntryType.NAPPY_TYPES, graphEntryLegend) : CollectionsKt.emptyList();
        }

        /**
         * Gives the UI label for a type from string resources. SLEEPING, CRYING and UNKNOWN fall
         * to the default and get an empty string. A null entryType makes the switch throw
         * NullPointerException.
         */
        public final String getLabel(EntryType entryType, Context context) {
            switch (entryType) {
                case SIDE_LEFT:
                    return context.getString(R.string.nursing_left_side);
                case SIDE_RIGHT:
                    return context.getString(R.string.nursing_right_side);
                case BOTTLE_BREAST:
                    return context.getString(R.string.bottle_feed_breast);
                case BOTTLE_FORMULA:
                    return context.getString(R.string.bottle_feed_formula);
                case SOLID_FRUIT:
                    return context.getString(R.string.solid_feed_fruit);
                case SOLID_VEG:
                    return context.getString(R.string.solid_feed_veg);
                case SOLID_MEAT_PROTEIN:
                    return context.getString(R.string.solid_feed_meat_protein);
                case SOLID_GRAINS:
                    return context.getString(R.string.solid_feed_grains);
                case SOLID_DIARY:
                    return context.getString(R.string.solid_feed_dairy);
                case SOLID_OTHERS:
                    return context.getString(R.string.solid_feed_others);
                case NAPPY_SOILED:
                    return context.getString(R.string.soiled);
                case NAPPY_WET:
                    return context.getString(R.string.wet);
                case NAPPY_MIXED:
                    return context.getString(R.string.mixed);
                default:
                    return "";
            }
        }

        /**
         * Reads the type's label and color from the shared map, and checkNotNull throws if the
         * type has no entry. Every constant is mapped once a GraphEntryLegend has been
         * constructed.
         */
        public final LegendEntry createLegendEntry(EntryType entryType, GraphEntryLegend graphEntryLegend) {
            LegendEntry entry = new LegendEntry();
            Pair<String, Integer> info = graphEntryLegend.getLegend(entryType);
            Intrinsics.checkNotNull(info);
            String first = info.component1();
            int secondInt = info.component2();
            entry.label = first;
            entry.form = Legend.LegendForm.CIRCLE;
            entry.formColor = secondInt;
            // Every marker is a circle of the same size, so entries differ only in label and
            // color.
            entry.formSize = 12.0f;
            return entry;
        }

        /**
         * Builds one entry per type in the list's order. Adding at the running index is the same
         * as appending, so the legend keeps the group's order, and an empty list gives an empty
         * result.
         */
        public final LinkedList<LegendEntry> createLegendEntries(List<? extends EntryType> entryTypes, GraphEntryLegend graphEntryLegend) {
            LinkedList<LegendEntry> legendEntries = new LinkedList<>();
            int index = 0;
            for (Object item : entryTypes) {
                int i = index + 1;
                // Guards the running index: if it wraps past the largest int it turns negative,
                // and the helper throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                legendEntries.add(index, createLegendEntry((EntryType) item, graphEntryLegend));
                index = i;
            }
            return legendEntries;
        }
    }

    /**
     * These group lists serve both the membership tests and the legend order; nappies, for
     * example, appear as soiled, mixed, wet.
     */
    private static final List<EntryType> SOLID_TYPES = CollectionsKt.listOf(new EntryType[]{SOLID_FRUIT, SOLID_VEG, SOLID_MEAT_PROTEIN, SOLID_GRAINS, SOLID_DIARY, SOLID_OTHERS});
    private static final List<EntryType> SIDES = CollectionsKt.listOf(new EntryType[]{SIDE_LEFT, SIDE_RIGHT});
    private static final List<EntryType> BOTTLE_TYPES = CollectionsKt.listOf(new EntryType[]{BOTTLE_BREAST, BOTTLE_FORMULA});
    private static final List<EntryType> NAPPY_TYPES = CollectionsKt.listOf(new EntryType[]{NAPPY_SOILED, NAPPY_MIXED, NAPPY_WET});

    public static final class GraphEntryLegend {
        public static final Companion Companion = new Companion(null);

        /**
         * Static and shared by all instances. The map is filled only while it is empty, so the
         * first context passed decides every label and color. While the map stays non-empty, later
         * constructors leave it unchanged.
         */
        public static final HashMap<EntryType, Pair<String, Integer>> legendByType = new HashMap<>();

        public GraphEntryLegend(Context context) {
            if (legendByType.size() == 0) {
                // Sixteen puts, one per constant, so after construction getLegend finds every
                // EntryType.
                legendByType.put(EntryType.UNKNOWN, new Pair(context.getString(R.string.empty_string), ContextCompat.getColor(context, R.color.color_red)));
                legendByType.put(EntryType.CRYING, new Pair(context.getString(R.string.empty_string), ContextCompat.getColor(context, R.color.blue1_43CEE0)));
                legendByType.put(EntryType.SLEEPING, new Pair(context.getString(R.string.empty_string), ContextCompat.getColor(context, R.color.blue1_43CEE0)));

                // Sides and bottles use the same pair of colors: blue1 for the first member and
                // blue2 for the second.
                legendByType.put(EntryType.SIDE_LEFT, new Pair(context.getString(R.string.nursing_left), ContextCompat.getColor(context, R.color.blue1_43CEE0)));
                legendByType.put(EntryType.SIDE_RIGHT, new Pair(context.getString(R.string.nursing_right), ContextCompat.getColor(context, R.color.blue2_E8F9FB)));

                legendByType.put(EntryType.BOTTLE_BREAST, new Pair(context.getString(R.string.bottle_feed_breast), ContextCompat.getColor(context, R.color.blue1_43CEE0)));
                legendByType.put(EntryType.BOTTLE_FORMULA, new Pair(context.getString(R.string.bottle_feed_formula), ContextCompat.getColor(context, R.color.blue2_E8F9FB)));

                legendByType.put(EntryType.SOLID_FRUIT, new Pair(context.getString(R.string.solid_feed_fruit), ContextCompat.getColor(context, R.color.blue1_43CEE0)));
                legendByType.put(EntryType.SOLID_VEG, new Pair(context.getString(R.string.solid_feed_veg), ContextCompat.getColor(context, R.color.pink1_FC8EAB)));
                legendByType.put(EntryType.SOLID_MEAT_PROTEIN, new Pair(context.getString(R.string.solid_feed_meat_protein), ContextCompat.getColor(context, R.color.blue3_4CACFF)));
                legendByType.put(EntryType.SOLID_GRAINS, new Pair(context.getString(R.string.solid_feed_grains), ContextCompat.getColor(context, R.color.green1_58D984)));
                legendByType.put(EntryType.SOLID_DIARY, new Pair(context.getString(R.string.solid_feed_dairy), ContextCompat.getColor(context, R.color.voilet1_B679F2)));
                legendByType.put(EntryType.SOLID_OTHERS, new Pair(context.getString(R.string.solid_feed_others), ContextCompat.getColor(context, R.color.grey3_CACACA)));

                legendByType.put(EntryType.NAPPY_SOILED, new Pair(context.getString(R.string.soiled), ContextCompat.getColor(context, R.color.blue3_4692B0)));
                legendByType.put(EntryType.NAPPY_MIXED, new Pair(context.getString(R.string.mixed), ContextCompat.getColor(context, R.color.blue1_43CEE0)));
                legendByType.put(EntryType.NAPPY_WET, new Pair(context.getString(R.string.wet), ContextCompat.getColor(context, R.color.blue4_DCF4F7)));
            }
        }

        /**
         * Returns null for a type missing from the map, and createLegendEntry then throws on that
         * null.
         */
        public final Pair<String, Integer> getLegend(EntryType entryType) {
            return legendByType.get(entryType);
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }
}
