/*
 * Holds a fixed catalogue of developmental milestones, each carrying two string resource ids, a
 * category, a day number, an inclusive week range, a slot, a week and an analytics id. The nested
 * lookup object, exposed as Companion, finds a constant by name, builds a category title, and
 * lists the milestones whose week range contains a given age. The age comes in as days and is
 * rounded up to weeks, and matches are sorted by range start and then range end using the two
 * comparator classes. Every field except the analytics id has a public setter, so a change to a
 * constant is seen by all code that reads it.
 */
package com.hp.babyplus.baby20.memories.milestone;

import com.hp.babyapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DatabaseManager;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

/**
 * Constructor arguments for each constant, in order: description resource, short description
 * resource, category, day number, inclusive week range, slot, week, analytics id.
 */
public enum MilestoneData {
    FollowsObjectToMidline(R.string.FollowsObjectToMidlineDesc, R.string.FollowsObjectToMidlineShortDesc, Category.FINE_MOTOR, 27, new IntRange(2, 6), 1, 3, 1),
    FollowsObjectPastMidline(R.string.FollowsObjectPastMidlineDesc, R.string.FollowsObjectPastMidlineShortDesc, Category.FINE_MOTOR, 55, new IntRange(6, 11), 2, 4, 2),
    PutsHandsTogether(R.string.PutsHandsTogetherDesc, R.string.PutsHandsTogetherShortDesc, Category.FINE_MOTOR, 97, new IntRange(15, 19), 3, 10, 3),
    GraspsRattle(R.string.GraspsRattleDesc, R.string.GraspsRattleShortDesc, Category.FINE_MOTOR, 111, new IntRange(13, 17), 4, 12, 4),
    ReachesForAnObject(R.string.ReachesForAnObjectDesc, R.string.ReachesForAnObjectShortDesc, Category.FINE_MOTOR, 161, new IntRange(13, 17), 1, 19, 5),
    PassesBlockBetweenHands(R.string.PassesBlockBetweenHandsDesc, R.string.PassesBlockBetweenHandsShortDesc, Category.FINE_MOTOR, 183, new IntRange(21, 30), 2, 23, 6),
    RakesSmallObject(R.string.RakesSmallObjectDesc, R.string.RakesSmallObjectShortDesc, Category.FINE_MOTOR, 209, new IntRange(21, 30), 5, 25, 7),
    BangsTwoBlocksHeldInHands(R.string.BangsTwoBlocksHeldInHandsDesc, R.string.BangsTwoBlocksHeldInHandsShortDesc, Category.FINE_MOTOR, 279, new IntRange(32, 45), 3, 29, 8),
    PincerGrasp(R.string.PincerGraspDesc, R.string.PincerGraspShortDesc, Category.FINE_MOTOR, 280, new IntRange(39, 48), 4, 40, 9),
    PutsBlockInCup(R.string.PutsBlockInCupDesc, R.string.PutsBlockInCupShortDesc, Category.FINE_MOTOR, 362, new IntRange(48, 56), 1, 43, 10),
    Scribbles(R.string.ScribblesDesc, R.string.ScribblesShortDesc, Category.FINE_MOTOR, 439, new IntRange(61, 69), 2, 52, 11),
    BuildsTowerOf4Cubes(R.string.BuildsTowerOf4CubesDesc, R.string.BuildsTowerOf4CubesShortDesc, Category.FINE_MOTOR, 621, new IntRange(69, 104), 1, 72, 12),
    LiftsHead45(R.string.LiftsHead45Desc, R.string.LiftsHead45ShortDesc, Category.GROSS_MOTOR, 48, new IntRange(8, 17), 5, 4, 13),
    SitsWithSupport(R.string.SitsWithSupportDesc, R.string.SitsWithSupportShortDesc, Category.GROSS_MOTOR, 83, new IntRange(26, 34), 6, 26, 14),
    BearSomeWeightOnLegs(R.string.BearSomeWeightOnLegsDesc, R.string.BearSomeWeightOnLegsShortDesc, Category.GROSS_MOTOR, 104, new IntRange(17, 30), 7, 9, 15),
    RollsOver(R.string.RollsOverDesc, R.string.RollsOverShortDesc, Category.GROSS_MOTOR, 125, new IntRange(12, 22), 8, 11, 16),
    LiftsChestUpWithArmSupport(R.string.LiftsChestUpWithArmSupportDesc, R.string.LiftsChestUpWithArmSupportShortDesc, Category.GROSS_MOTOR, 118, new IntRange(9, 17), 9, 13, 17),
    SitsWithoutSupport(R.string.SitsWithoutSupportDesc, R.string.SitsWithoutSupportShortDesc, Category.GROSS_MOTOR, 195, new IntRange(26, 35), 9, 24, 18),
    Crawls(R.string.CrawlsDesc, R.string.CrawlsShortDesc, Category.GROSS_MOTOR, 225, new IntRange(30, 45), 8, 25, 19),
    StandsHoldingOntoThings(R.string.StandsHoldingOntoThingsDesc, R.string.StandsHoldingOntoThingsShortDesc, Category.GROSS_MOTOR, 237, new IntRange(34, 52), 10, 34, 20),
    PullsSelfToStand(R.string.PullsSelfToStandDesc, R.string.PullsSelfToStandShortDesc, Category.GROSS_MOTOR, 273, new IntRange(34, 52), 7, 34, 21),
    WalksAlone(R.string.WalksAloneDesc, R.string.WalksAloneShortDesc, Category.GROSS_MOTOR, 376, new IntRange(52, 70), 8, 46, 22),
    WalksWell(R.string.WalksWellDesc, R.string.WalksWellShortDesc, Category.GROSS_MOTOR, 418, new IntRange(56, 78), 6, 53, 23),
    Runs(R.string.RunsDesc, R.string.RunsShortDesc, Category.GROSS_MOTOR, 523, new IntRange(61, 87), 7, 61, 24),
    KicksABall(R.string.KicksABallDesc, R.string.KicksABallShortDesc, Category.GROSS_MOTOR, 607, new IntRange(87, 130), 8, 69, 25),
    /**
     * Analytics ids restart at 1001 here and are not dense: 1005 is absent, and UsesFork takes
     * 1025 ahead of UndressesSelf's 1022, so ids must be matched by value, not by position.
     */
    StartlesBySounds(R.string.StartlesBySoundsDesc, R.string.StartlesBySoundsShortDesc, Category.LANGUAGE, 13, new IntRange(0, 4), 11, 1, 1001),
    OooAahSounds(R.string.OooAahSoundsDesc, R.string.OooAahSoundsShortDesc, Category.LANGUAGE, 62, new IntRange(4, 13), 12, 5, 1002),
    LaughingAndSquealing(R.string.LaughingAndSquealingDesc, R.string.LaughingAndSquealingShortDesc, Category.LANGUAGE, 90, new IntRange(13, 22), 13, 7, 1003),
    LooksInDirectionOfVoice(R.string.LooksInDirectionOfVoiceDesc, R.string.LooksInDirectionOfVoiceShortDesc, Category.LANGUAGE, 155, new IntRange(0, 8), 13, 15, 1004),
    Babbling(R.string.BabblingDesc, R.string.BabblingShortDesc, Category.LANGUAGE, 230, new IntRange(17, 26), 12, 26, 1006),
    MamaDadaSpecific(R.string.MamaDadaSpecificDesc, R.string.MamaDadaSpecificShortDesc, Category.LANGUAGE, 309, new IntRange(39, 52), 13, 31, 1007),
    SaysFirstWord(R.string.SaysFirstWordDesc, R.string.SaysFirstWordShortDesc, Category.LANGUAGE, 383, new IntRange(48, 78), 11, 48, 1008),
    TwoWords(R.string.TwoWordsDesc, R.string.TwoWordsShortDesc, Category.LANGUAGE, 425, new IntRange(78, 104), 12, 47, 1009),
    ThreeWords(R.string.ThreeWordsDesc, R.string.ThreeWordsShortDesc, Category.LANGUAGE, 460, new IntRange(78, 104), 13, 50, 1010),
    Sixwords(R.string.SixwordsDesc, R.string.SixwordsShortDesc, Category.LANGUAGE, 544, new IntRange(78, 104), 14, 78, 1011),
    Names6BodyParts(R.string.Names6BodyPartsDesc, R.string.Names6BodyPartsShortDesc, Category.LANGUAGE, 747, new IntRange(87, 130), 11, 82, 1012),
    SmilesSpontaneously(R.string.SmilesSpontaneouslyDesc, R.string.SmilesSpontaneouslyShortDesc, Category.SOCIAL, 36, new IntRange(0, 4), 15, 2, 1013),
    SocialSmile(R.string.SocialSmileDesc, R.string.SocialSmileShortDesc, Category.SOCIAL, 41, new IntRange(4, 9), 16, 3, 1014),
    LooksAtOwnHand(R.string.LooksAtOwnHandDesc, R.string.LooksAtOwnHandShortDesc, Category.SOCIAL, 76, new IntRange(10, 17), 17, 6, 1015),
    FeedsSelf(R.string.FeedsSelfDesc, R.string.FeedsSelfShortDesc, Category.SOCIAL, 174, new IntRange(26, 39), 15, 21, 1016),
    WavesByeBye(R.string.WavesByeByeDesc, R.string.WavesByeByeShortDesc, Category.SOCIAL, 321, new IntRange(43, 61), 17, 30, 1017),
    IndicatesWhatTheyWant(R.string.IndicatesWhatTheyWantDesc, R.string.IndicatesWhatTheyWantShortDesc, Category.SOCIAL, 314, new IntRange(61, 69), 16, 33, 1018),
    DrinksFromCup(R.string.DrinksFromCupDesc, R.string.DrinksFromCupShortDesc, Category.SOCIAL, 397, new IntRange(39, 65), 18, 38, 1019),
    PlaysBallWithCaregiver(R.string.PlaysBallWithCaregiverDesc, R.string.PlaysBallWithCaregiverShortDesc, Category.SOCIAL, 390, new IntRange(39, 65), 19, 41, 1020),
    UsesSpoon(R.string.UsesSpoonDesc, R.string.UsesSpoonShortDesc, Category.SOCIAL, 294, new IntRange(39, 48), 20, 39, 1021),
    UsesFork(R.string.UsesForkDesc, R.string.UsesForkShortDesc, Category.SOCIAL, 455, new IntRange(60, 72), 20, 60, 1025),
    UndressesSelf(R.string.UndressesSelfDesc, R.string.UndressesSelfShortDesc, Category.SOCIAL, 565, new IntRange(52, 104), 16, 58, 1022),
    FeedsDoll(R.string.FeedsDollDesc, R.string.FeedsDollShortDesc, Category.SOCIAL, 593, new IntRange(65, 104), 17, 65, 1023),
    BrushesOwnTeethWithHelp(R.string.BrushesOwnTeethWithHelpDesc, R.string.BrushesOwnTeethWithHelpShortDesc, Category.SOCIAL, 705, new IntRange(70, 130), 15, 70, 1024);

    /**
     * Single shared lookup instance; the null argument goes to a constructor that ignores it.
     */
    public static final MilestoneLookup Companion = new MilestoneLookup(null);

    // When adding a milestone here,
    // be sure to add a desc string in strings.xml
    private int description;
    /**
     * String resource id of the shorter description; like every field but analyticsId, it can be
     * overwritten at run time, which changes that constant for every reader in the process.
     */
    private int shortDescription;
    public final void setDescription(int value) {
        this.description = value;
    }

    public final int getDescription() {
        return this.description;
    }

    public final void setShortDescription(int value) {
        this.shortDescription = value;
    }

    public final int getShortDescription() {
        return this.shortDescription;
    }

    private Category category;
    public final void setCategory(Category value) {
        // Throws on null before assigning; the constructor skips this check, but every constant
        // above passes a non-null category, so category is never null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.category = value;
    }

    public final Category getCategory() {
        return this.category;
    }

    /**
     * Stored and exposed only; the week lookup below filters on weekRange, not on this value.
     */
    private int dayNumber;
    public final void setDayNumber(int value) {
        this.dayNumber = value;
    }

    public final int getDayNumber() {
        return this.dayNumber;
    }

    /**
     * Inclusive at both ends, read by getMilestonesForWeek for matching and by the two comparators
     * for ordering; ranges overlap freely, e.g. TwoWords, ThreeWords and Sixwords all share
     * 78..104.
     */
    private IntRange weekRange;
    public final void setWeekRange(IntRange value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.weekRange = value;
    }

    public final IntRange getWeekRange() {
        return this.weekRange;
    }

    private int slot;
    public final void setSlot(int value) {
        this.slot = value;
    }
    public final int getSlot() {
        return this.slot;
    }

    /**
     * Kept separately from weekRange and not checked against it: TwoWords has week 47 while its
     * range is 78..104.
     */
    private int week;
    public final void setWeek(int value) {
        this.week = value;
    }
    public final int getWeek() {
        return this.week;
    }

    /**
     * The only field with no setter, so it stays what the constructor set.
     */
    private final int analyticsId;

    public final int getAnalyticsId() {
        return analyticsId;
    }

    /**
     * Copies each argument straight into its field with no validation.
     */
    MilestoneData(int descriptionId, int shortDescriptionId, Category category, int day, IntRange weekRange, int slot, int week, int analyticsId) {
        this.description = descriptionId;
        this.shortDescription = shortDescriptionId;
        this.category = category;
        this.dayNumber = day;
        this.weekRange = weekRange;
        this.slot = slot;
        this.week = week;
        this.analyticsId = analyticsId;
    }

    /**
     * Stateless helper, reached through Companion, for finding and grouping milestones.
     */
    public static final class MilestoneLookup {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public MilestoneLookup(DefaultConstructorMarker marker) {
            this();
        }

        public MilestoneLookup() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose name() equals
         * the argument exactly (case-sensitive), or null when none matches; unlike valueOf it does
         * not throw on an unknown name, but a null argument throws.
         */
        public final MilestoneData lookupMilestone(String milestoneName) {
            Intrinsics.checkNotNullParameter(milestoneName, "milestoneName");
            MilestoneData result = null;
            for(MilestoneData item : MilestoneData.values()) {
                if (Intrinsics.areEqual(item.name(), milestoneName)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public final String getCategoryTitle(MilestoneData milestoneData) {
            Intrinsics.checkNotNullParameter(milestoneData, "milestoneData");
            // Appends " Milestone" to the category's name, so the title text depends on what
            // getCategoryName returns.
            return milestoneData.getCategory().getCategoryName() + " Milestone";
        }

        /**
         * Takes an age in days despite the parameter's use as a week. Example: age 30 gives
         * ceil(30/7) = 5, matching LooksInDirectionOfVoice 0..8, FollowsObjectToMidline 2..6,
         * OooAahSounds 4..13 and SocialSmile 4..9; sorting yields LooksInDirectionOfVoice,
         * FollowsObjectToMidline, then SocialSmile before OooAahSounds, since their starts tie at
         * 4 and 9 < 13. Returns an empty list when nothing matches.
         */
        public final List getMilestonesForWeek(int age) {
            MilestoneData[] milestones = MilestoneData.values();
            Collection matching = new ArrayList();

            for (MilestoneData milestone : milestones) {
                IntRange weekRange = milestone.getWeekRange();
                int minWeek = weekRange.getStart();
                int maxWeek = weekRange.getEndInclusive();
                int week = daysToWeeks(age);
                // Both bounds are inclusive, so week 6 still matches a 2..6 range.
                if (minWeek <= week && week <= maxWeek) {
                    matching.add(milestone);
                }
            }

            // sorted by first week of the range, then by last week
            ArrayList sorted = CollectionsKt.toCollection(matching, new ArrayList());
            WeekStartComparator weekStartComparator = new WeekStartComparator();
            // Kotlin's sortWith is stable, so constants equal on both start and end, such as
            // TwoWords, ThreeWords and Sixwords, keep their declaration order.
            CollectionsKt.sortWith(sorted, new WeekEndTieBreakComparator(weekStartComparator));

            return sorted;
        }

        /**
         * Rounds up to whole weeks: 0 days gives 0, 1 to 7 give 1, 8 gives 2; a small negative
         * such as -3 gives ceil(-0.43), which casts to 0.
         */
        public final int daysToWeeks(int numberOfDays) {
            float numberOfWeeks = numberOfDays / 7f;
            int roundedNumberOfWeeks = (int) Math.ceil(numberOfWeeks);
            return roundedNumberOfWeeks;
        }

        public final boolean isSaved(MilestoneData milestone, DatabaseManager databaseManager) {
            Intrinsics.checkNotNullParameter(milestone, "<this>");
            Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
            // Looks the milestone up by its enum name and counts it saved when the lookup returns
            // non-null; because the key is name(), renaming a constant changes the key it is
            // looked up under.
            return DatabaseManager.getMilestoneById$default(databaseManager, milestone.name(), 0, 2, null) != null;
        }
    }
}
