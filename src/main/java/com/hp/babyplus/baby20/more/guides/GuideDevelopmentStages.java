/*
 * A fixed reference table of development stages, each holding a display title and a minimum and
 * maximum length and weight. The first nineteen constants form the boy series and the last
 * nineteen the girl series. Each series runs from week 1 to month 12, so declaration order, and
 * with it the ordinal, follows age within a series. The values are only read through the getters,
 * and nothing here selects a stage.
 */
package com.hp.babyplus.baby20.more.guides;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GuideDevelopmentStages {
    /**
     * Arguments are title, minLength, maxLength, minWeight and maxWeight, so BoyGuideWeek1 gives a
     * length range of 45.7 to 55.5 and a weight range of 2.31 to 4.81.
     */
    BoyGuideWeek1("1 WEEK", 45.7d, 55.5d, 2.31d, 4.81d),
    BoyGuideWeek2("2 WEEK", 46.9d, 56.8d, 2.48d, 5.15d),
    BoyGuideWeek3("3 WEEK", 48.0d, 57.9d, 2.7d, 5.53d),
    BoyGuideWeek4("4 WEEK", 49.0d, 58.9d, 2.94d, 5.91d),
    BoyGuideWeek5("5 WEEK", 50.0d, 59.9d, 3.19d, 6.27d),
    BoyGuideWeek6("6 WEEK", 50.9d, 60.8d, 3.42d, 6.6d),
    BoyGuideWeek7("7 WEEK", 51.8d, 61.7d, 3.64d, 6.91d),
    /**
     * The constant name covers weeks 8 and 9, while its title is 8 WEEK, so matching by title and
     * by name yields different strings.
     */
    BoyGuideWeek8_9("8 WEEK", 52.6d, 62.9d, 3.85d, 7.3d),
    BoyGuideMonth2("2 MONTH", 53.7d, 66.1d, 4.12d, 8.29d),
    BoyGuideMonth3("3 MONTH", 56.6d, 68.6d, 4.82d, 9.03d),
    BoyGuideMonth4("4 MONTH", 59.0d, 70.7d, 5.34d, 9.65d),
    BoyGuideMonth5("5 MONTH", 61.0d, 72.5d, 5.77d, 10.17d),
    BoyGuideMonth6("6 MONTH", 62.6d, 74.2d, 6.12d, 10.64d),
    BoyGuideMonth7("7 MONTH", 64.1d, 75.8d, 6.41d, 11.07d),
    BoyGuideMonth8("8 MONTH", 65.5d, 77.2d, 6.68d, 11.43d),
    BoyGuideMonth9("9 MONTH", 66.8d, 78.6d, 6.9d, 11.78d),
    BoyGuideMonth10("10 MONTH", 68.0d, 80.0d, 7.11d, 12.1d),
    BoyGuideMonth11("11 MONTH", 69.2d, 81.3d, 7.29d, 12.42d),
    BoyGuideMonth12("12 MONTH", 70.3d, 82.6d, 7.47d, 12.72d),
    /**
     * The girl series repeats the boy series' titles in the same order, so a title alone never
     * identifies a constant; the series shows only in the constant name.
     */
    GirlGuideWeek1("1 WEEK", 45.0d, 54.7d, 2.23d, 4.62d),
    GirlGuideWeek2("2 WEEK", 46.1d, 55.9d, 2.36d, 4.92d),
    GirlGuideWeek3("3 WEEK", 47.2d, 56.9d, 2.55d, 5.26d),
    GirlGuideWeek4("4 WEEK", 48.1d, 57.9d, 2.77d, 5.6d),
    GirlGuideWeek5("5 WEEK", 49.0d, 58.8d, 2.97d, 5.92d),
    GirlGuideWeek6("6 WEEK", 49.8d, 59.7d, 3.17d, 6.21d),
    GirlGuideWeek7("7 WEEK", 50.5d, 60.5d, 3.36d, 6.49d),
    GirlGuideWeek8_9("8 WEEK", 51.3d, 61.6d, 3.53d, 6.85d),
    GirlGuideMonth2("2 MONTH", 52.2d, 64.6d, 3.75d, 7.79d),
    GirlGuideMonth3("3 MONTH", 54.9d, 67.0d, 4.35d, 8.54d),
    GirlGuideMonth4("4 MONTH", 57.0d, 69.1d, 4.8d, 9.17d),
    GirlGuideMonth5("5 MONTH", 58.9d, 70.9d, 5.19d, 9.7d),
    GirlGuideMonth6("6 MONTH", 60.4d, 72.6d, 5.5d, 10.17d),
    GirlGuideMonth7("7 MONTH", 61.9d, 74.3d, 5.78d, 10.62d),
    GirlGuideMonth8("8 MONTH", 63.3d, 75.8d, 6.03d, 10.99d),
    GirlGuideMonth9("9 MONTH", 64.6d, 77.3d, 6.24d, 11.36d),
    GirlGuideMonth10("10 MONTH", 65.8d, 78.6d, 6.43d, 11.69d),
    GirlGuideMonth11("11 MONTH", 67.0d, 80.0d, 6.61d, 12.01d),
    GirlGuideMonth12("12 MONTH", 68.1d, 81.4d, 6.78d, 12.32d);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final double maxLength;
    private final double maxWeight;
    private final double minLength;
    private final double minWeight;
    private final String title;

    /**
     * Built from values() during class initialisation, after all constants exist, and returned
     * unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Parameters d to d4 map to minLength, maxLength, minWeight and maxWeight in that order, so
     * swapping a pair in a constant's arguments would swap those two values without any error.
     */
    GuideDevelopmentStages(String str, double d, double d2, double d3, double d4) {
        this.title = str;
        this.minLength = d;
        this.maxLength = d2;
        this.minWeight = d3;
        this.maxWeight = d4;
    }


    public final double getMaxLength() {
        return this.maxLength;
    }

    public final double getMaxWeight() {
        return this.maxWeight;
    }

    public final double getMinLength() {
        return this.minLength;
    }

    public final double getMinWeight() {
        return this.minWeight;
    }

    public final String getTitle() {
        return this.title;
    }
}
