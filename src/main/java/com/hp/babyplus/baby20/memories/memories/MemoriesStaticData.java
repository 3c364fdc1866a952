/*
 * A fixed catalogue of 58 memory entries, each pairing a numeric medal key with two string
 * resource ids, an inclusive IntRange and an analytics id; in every declared entry the medal key
 * and the analytics id both equal the entry's 1-based position. The Companion offers three lookups
 * over that catalogue: by position for the analytics id, by medal key with a fallback entry, and
 * as a list sorted by medal key. That sorted list is built once into a shared static list and
 * re-sorted on each request. Because the constants are singletons with public setters, any change
 * made through a setter is seen by every caller and by later sorts and lookups.
 */
package com.hp.babyplus.baby20.memories.memories;

import com.hp.babyapp.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.ranges.IntRange;

public enum MemoriesStaticData {
    /**
     * Medal keys run 1 to 58 in declaration order, so values() is already sorted by key; entries
     * from 47 on pass int literals that widen to long and use the single-value range 0..0.
     */
    IAmHome(1L, R.string.IAmHome, R.string.IAmHome, new IntRange(0, 1), 1),
    FirstSmile(2L, R.string.FirstSmile, R.string.MyFirstSmile, new IntRange(0, 5), 2),
    FirstFeed(3L, R.string.FirstFeed, R.string.MyFirstFeed, new IntRange(0, 5), 3),
    Sleeping(4L, R.string.MemoriesSleeping, R.string.FastAsleep, new IntRange(0, 5), 4),
    BathTime(5L, R.string.BathTime, R.string.InTheBath, new IntRange(0, 5), 5),
    GoingOutside(6L, R.string.GoingOutside, R.string.FirstTimeOutside, new IntRange(0, 5), 6),
    FirstLaugh(7L, R.string.FirstLaugh, R.string.MyFirstLaugh, new IntRange(6, 12), 7),
    FoundMyHands(8L, R.string.FoundMyHand, R.string.IFoundMyHands, new IntRange(6, 12), 8),
    LiftMyHead(9L, R.string.LiftMyHead, R.string.ICanLiftMyHead, new IntRange(6, 12), 9),
    InThePark(10L, R.string.InThePark, R.string.InThePark, new IntRange(6, 12), 10),
    FirstHug(11L, R.string.FirstHug, R.string.MyFirstHug, new IntRange(13, 25), 11),
    FirstSolids(12L, R.string.FirstSolids, R.string.EatingSolidFood, new IntRange(13, 25), 12),
    FirstMeal(13L, R.string.FirstMeal, R.string.MyFirstMeal, new IntRange(13, 25), 13),
    RollingOver(14L, R.string.RollingOver, R.string.ICanRollOver, new IntRange(13, 25), 14),
    SittingUp(15L, R.string.SittingUp, R.string.ICanSitUp, new IntRange(13, 25), 15),
    FavoriteToy(16L, R.string.FavoriteToy, R.string.FavoriteToy, new IntRange(13, 25), 16),
    MyRoom(17L, R.string.MyRoom, R.string.MyBedroom, new IntRange(13, 25), 17),
    MyCotBed(18L, R.string.MyCotBed, R.string.MyCotBed, new IntRange(13, 25), 18),
    MyChair(19L, R.string.MyChair, R.string.MyFirstChair, new IntRange(13, 25), 19),
    SleepThrough(20L, R.string.SleepThrough, R.string.SleptThroughNight, new IntRange(13, 25), 20),
    FirstSwim(21L, R.string.FirstSwim, R.string.MyFirstSwim, new IntRange(13, 25), 21),
    FirstHairCut(22L, R.string.FirstHairCut, R.string.FirstHairCut, new IntRange(26, 39), 22),
    WavedByeBye(23L, R.string.WavedByeBye, R.string.WavedByeBye, new IntRange(26, 39), 23),
    DrinkFromACup(24L, R.string.DrankFromACup, R.string.DrankFromCup, new IntRange(26, 39), 24),
    FavoriteFood(25L, R.string.FavoriteFood, R.string.FavoriteFood, new IntRange(26, 39), 25),
    FirstCrawl(26L, R.string.FirstCrawl, R.string.ICanCrawl, new IntRange(26, 39), 26),
    Clapping(27L, R.string.Clapping, R.string.ICanClap, new IntRange(26, 39), 27),
    FoundMyFeet(28L, R.string.FoundMyFeet, R.string.IFoundMyFeet, new IntRange(26, 39), 28),
    Standing(29L, R.string.Standing, R.string.ICanStand, new IntRange(26, 39), 29),
    PeekABoo(30L, R.string.PeekABoo, R.string.PeekABoo, new IntRange(26, 39), 30),
    FirstCruise(31L, R.string.FirstCruise, R.string.MyFirstCruise, new IntRange(40, 52), 31),
    FirstStep(32L, R.string.FirstStep, R.string.MyFirstStep, new IntRange(40, 52), 32),
    FirstTower(33L, R.string.FirstTower, R.string.MyFirstTower, new IntRange(40, 52), 33),
    SaysMama(34L, R.string.SaysMama, R.string.SaysMama, new IntRange(40, 52), 34),
    SaysDada(35L, R.string.SaysDada, R.string.SaysDada, new IntRange(40, 52), 35),
    FirstTooth(36L, R.string.FirstTooth, R.string.MyFirstTooth, new IntRange(40, 52), 36),
    SecondTooth(37L, R.string.SecondTooth, R.string.MySecondTooth, new IntRange(40, 52), 37),
    FirstShoes(38L, R.string.FirstShoes, R.string.MyFirstShoes, new IntRange(40, 52), 38),
    FirstJump(39L, R.string.FirstJump, R.string.MyFirstJump, new IntRange(52, 104), 39),
    FirstRun(40L, R.string.FirstRun, R.string.MyFirstRun, new IntRange(52, 104), 40),
    FirstDance(41L, R.string.FirstDance, R.string.MyFirstDance, new IntRange(52, 104), 41),
    FavoriteBall(42L, R.string.FavouriteBall, R.string.FavouriteBall, new IntRange(52, 104), 42),
    FirstPuzzle(43L, R.string.FirstPuzzle, R.string.MyFirstPuzzle, new IntRange(52, 104), 43),
    FavoriteBook(44L, R.string.FavouriteBook, R.string.FavouriteBook, new IntRange(52, 104), 44),
    FirstSong(45L, R.string.FirstSong, R.string.ICanSing, new IntRange(52, 104), 45),
    AskedWhy(46L, R.string.AskWhy, R.string.ICanSayWhy, new IntRange(52, 104), 46),
    WithMummy(47, R.string.WithMummy, R.string.WithMummy, new IntRange(0, 0), 47),
    WithDaddy(48, R.string.WithDaddy, R.string.WithDaddy, new IntRange(0, 0), 48),
    WithGrandDad(49, R.string.WithGranddad, R.string.WithGranddad, new IntRange(0, 0), 49),
    WithGrandMa(50, R.string.WithGrandma, R.string.WithGrandma, new IntRange(0, 0), 50),
    WithMyFamily(51, R.string.WithMyFamily, R.string.WithMyFamily, new IntRange(0, 0), 51),
    MySister(52, R.string.MySister, R.string.WithMySister, new IntRange(0, 0), 52),
    MyBrother(53, R.string.MyBrother, R.string.WithMyBrother, new IntRange(0, 0), 53),
    AtTheBeach(54, R.string.AtTheBeach, R.string.AtTheBeach, new IntRange(0, 0), 54),
    InTheSnow(55, R.string.InTheSnow, R.string.InTheSnow, new IntRange(0, 0), 55),
    FirstHoliday(56, R.string.FirstHoliday, R.string.OnHoliday, new IntRange(0, 0), 56),
    FavoriteOutfit(57, R.string.FavouriteOutfit, R.string.FavouriteOutfit, new IntRange(0, 0), 57),
    FirstSunglasses(58, R.string.FirstSunglasses, R.string.FirstSunglasses, new IntRange(0, 0), 58);

    /**
     * Enum constants are initialised before the other static fields, so values() already holds
     * every constant here.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Shared cache behind getSortedList: it is empty until the first call, then filled once and
     * never cleared, and it is handed out directly, so every caller receives this same mutable
     * list.
     */
    private static final ArrayList<MemoriesStaticData> memoriesStaticDataList = new ArrayList<>();
    private long medalKey;
    private int medalName;
    private int note;
    /**
     * Held as a Kotlin IntRange, so both bounds are inclusive: 13..25 covers 13 values.
     */
    private IntRange weekRange;
    private int analyticsId;

    MemoriesStaticData(long medalKey, int medalName, int note, IntRange weekRange, int analyticsId) {
        this.medalKey = medalKey;
        this.medalName = medalName;
        this.note = note;
        this.weekRange = weekRange;
        this.analyticsId = analyticsId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Delegates to the Companion; index is 1-based, so 1 maps to IAmHome.
     */
    public static int getAnalyticsIdAt(int index) {
        return Companion.getAnalyticsIdAt(index);
    }

    /**
     * Never returns null: an unknown key yields IAmHome through the Companion's fallback.
     */
    public static final MemoriesStaticData getMemoryByMedalId(long medalId) {
        return MemoriesStaticData.Companion.findByMedalKey(medalId);
    }

    public final long getMedalKey() {
        return medalKey;
    }

    public final int getMedalName() {
        return medalName;
    }

    public final int getNote() {
        return note;
    }

    public final IntRange getWeekRange() {
        return weekRange;
    }

    public final int getAnalyticsId() {
        return analyticsId;
    }

    /**
     * Setters mutate the shared enum constant itself, so a new key changes what findByMedalKey
     * matches and where getSortedList places the entry, for every caller.
     */
    public final void setMedalKey(long medalKey) {
        this.medalKey = medalKey;
    }

    public final void setMedalName(int medalName) {
        this.medalName = medalName;
    }

    public final void setNote(int note) {
        this.note = note;
    }

    public final void setWeekRange(IntRange weekRange) {
        this.weekRange = weekRange;
    }

    public final void setAnalyticsId(int analyticsId) {
        this.analyticsId = analyticsId;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this only chains to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Orders entries by ascending medal key; as a raw Comparator it throws ClassCastException
         * if given anything other than MemoriesStaticData.
         */
        public static final class MedalKeyComparator implements Comparator {
            @Override
            public final int compare(Object o1, Object o2) {
                return ComparisonsKt.compareValues(((MemoriesStaticData) o1).getMedalKey(), ((MemoriesStaticData) o2).getMedalKey());
            }
        }

        // index is 1-based
        public final int getAnalyticsIdAt(int index) {
            // Reads by declaration position, not by medal key: index 3 gives values()[2],
            // FirstFeed, whose analytics id is 3; index 0 or anything above 58 throws
            // ArrayIndexOutOfBoundsException.
            return MemoriesStaticData.values()[index - 1].getAnalyticsId();
        }

        public final List<MemoriesStaticData> getSortedList() {
            // The cache is filled only when empty, so the constants are added once; later calls
            // skip this and reuse the same list.
            if (memoriesStaticDataList.isEmpty()) {
                List<MemoriesStaticData> list = memoriesStaticDataList;
                MemoriesStaticData[] memories = MemoriesStaticData.values();
                CollectionsKt.addAll(list, memories);
            }

            // Sorting runs on every call, so keys changed through setMedalKey are reflected; with
            // untouched keys the declared order is already ascending and the result matches
            // values().
            if (memoriesStaticDataList.size() > 1) {
                CollectionsKt.sortWith(memoriesStaticDataList, new MedalKeyComparator());
            }

            return memoriesStaticDataList;
        }

        public final MemoriesStaticData findByMedalKey(long medalId) {
            // A linear scan in declaration order returns the first entry whose key matches, so if
            // setters give two entries the same key, the earlier one wins.
            for (MemoriesStaticData v : values()) {
                if (v.getMedalKey() == medalId) {
                    return v;
                }
            }

            // A key with no match, for example 0 or 59, falls back to IAmHome rather than null.
            return IAmHome;
        }
    }
}
