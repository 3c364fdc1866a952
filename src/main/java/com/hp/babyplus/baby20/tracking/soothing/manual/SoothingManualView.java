/*
 * Declares the operations behind manual entry screens. These include saving amount, liquid, note,
 * nappy, solid, timed and general tracker entries, showing, removing and confirming changes to
 * moments, and holding the flow, tracker type and photo source. It extends Lifecycle2, and
 * ViewAttachment forwards attach and detach to the start and stop methods of
 * Lifecycle2.LifecycleDefaults. SolidDataArgs and TrackerDataArgs bundle the many arguments of
 * saveSolidData and saveTrackerData into immutable values whose equals and hashCode compare every
 * field.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual;

import com.hp.babyplus.analytics.AnalyticsTags;
import com.hp.babyplus.baby20.tracking.nappy.datamodel.NappyDetail;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NappyType;
import com.hp.babyplus.model.TrackerType;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BabySettings;

public interface SoothingManualView extends com.hp.babyplus.baby20.Lifecycle2 {

    void confirmMomentChange(Moment startMoment, Moment endMoment, boolean confirmed);

    Pair<String, String> createAnalyticsPair(AnalyticsTags.DataAction dataAction, String label, boolean success);

    void dismissDialog();

    /** The profile's weight unit changed: it is saved. */
    default void onWeightUnitChanged() {
        // The default body only dismisses the open dialog; an implementation can override it to
        // act on the new unit.
        dismissDialog();
    }

    BabySettings getDisposables();

    Moment getLastMoment(TrackerType trackerType);

    FragmentCropImageContainer.PhotoSource getPhotoSource();

    void removeMoment(Moment moment);

    /**
     * endTime comes after amount in this signature, so callers passing positional longs must keep
     * that order.
     */
    void saveAmountEntry(TrackerType trackerType, long startTime, double amount, long endTime);

    /**
     * The amount is an int here, unlike the double amounts of the other save methods, and the unit
     * is passed as text.
     */
    void saveLiquidEntry(long startTime, String note, String liquidType, String unit, int amount, String source);

    void saveMomentNote(long startTime, String note, String category, String detail);

    void saveNappyEntry(long startTime, NappyType nappyType, String note, NappyDetail nappyDetail);

    void saveNoteEntry(long startTime, String note, String category, String detail);

    void saveSolidData(SolidDataArgs solidDataArgs);

    /**
     * running is passed with the entry; saveTrackerValue takes the same leading arguments without
     * it.
     */
    void saveTimedEntry(TrackerType trackerType, long startTime, String note, double value, boolean running);

    void saveTrackerData(TrackerDataArgs trackerDataArgs);

    /**
     * endTime is a boxed Long and may be null, unlike the primitive times in the other methods.
     */
    void saveTrackerEntry(long startTime, String note, String nursingSide, String startingBreast, String value, boolean enabled, Long endTime);

    void saveTrackerValue(TrackerType trackerType, long startTime, String note, double value);

    void setFlow(ManualTrackerFragment.Flow flow);

    void setPhotoSource(FragmentCropImageContainer.PhotoSource photoSource);

    void setTrackerType(TrackerType trackerType);

    void showMoment(Moment moment);

    void updateMoments(Moment startMoment, Moment endMoment);

    /**
     * Each helper only delegates to the matching LifecycleDefaults method for the given view.
     */
    public static abstract class ViewAttachment {

        public static void attachTo(SoothingManualView $this) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.startLifecycle($this);
        }

        public static void detachFrom(SoothingManualView $this) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.stopLifecycle($this);
        }
    }

    /**
     * Immutable argument bundle for saveSolidData. The fields are public and final, and
     * trackerType has no getter, so it is read through the field.
     */
    public static final class SolidDataArgs {
        public final double diaryAmount;
        public final double fruitAmount;
        public final double grainAmount;
        public final double meatProteinAmount;
        public final String note;
        public final double othersAmount;
        public final long startTime;
        public final double totalAmount;
        public final TrackerType trackerType;
        public final double vegetableAmount;

        /**
         * trackerType and note are checked for null at construction; the amounts are stored as
         * given, with no check that the parts add up to totalAmount.
         */
        public SolidDataArgs(TrackerType trackerType, long startTime, String note, double totalAmount, double fruitAmount, double vegetableAmount, double grainAmount, double meatProteinAmount, double diaryAmount, double othersAmount) {
            Intrinsics.checkNotNullParameter(trackerType, "trackerType");
            Intrinsics.checkNotNullParameter(note, "note");
            this.trackerType = trackerType;
            this.startTime = startTime;
            this.note = note;
            this.totalAmount = totalAmount;
            this.fruitAmount = fruitAmount;
            this.vegetableAmount = vegetableAmount;
            this.grainAmount = grainAmount;
            this.meatProteinAmount = meatProteinAmount;
            this.diaryAmount = diaryAmount;
            this.othersAmount = othersAmount;
        }

        public final double getDiaryAmount() {
            return this.diaryAmount;
        }

        public final double getFruitAmount() {
            return this.fruitAmount;
        }

        public final double getGrainAmount() {
            return this.grainAmount;
        }

        public final double getMeatProteinAmount() {
            return this.meatProteinAmount;
        }

        public final String getNote() {
            return this.note;
        }

        public final double getOthersAmount() {
            return this.othersAmount;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final double getTotalAmount() {
            return this.totalAmount;
        }

        public final double getVegetableAmount() {
            return this.vegetableAmount;
        }

        @Override
        public String toString() {
            return "SolidDataArgs(trackerType=" + this.trackerType + ", startTime=" + this.startTime + ", note=" + this.note + ", totalAmount=" + this.totalAmount + ", fruitAmount=" + this.fruitAmount + ", vegetableAmount=" + this.vegetableAmount + ", grainAmount=" + this.grainAmount + ", meatProteinAmount=" + this.meatProteinAmount + ", diaryAmount=" + this.diaryAmount + ", othersAmount=" + this.othersAmount + ")";
        }

        @Override
        public int hashCode() {
            // Folds each field into the hash with factor 31 in constructor order, using
            // Double.hashCode for the amounts so the hashes agree with the Double.compare checks
            // in equals.
            return (((((((((((((((((this.trackerType.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + this.note.hashCode()) * 31) + Double.hashCode(this.totalAmount)) * 31) + Double.hashCode(this.fruitAmount)) * 31) + Double.hashCode(this.vegetableAmount)) * 31) + Double.hashCode(this.grainAmount)) * 31) + Double.hashCode(this.meatProteinAmount)) * 31) + Double.hashCode(this.diaryAmount)) * 31) + Double.hashCode(this.othersAmount);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SolidDataArgs)) {
                return false;
            }
            SolidDataArgs solidDataArgs = (SolidDataArgs) other;
            // trackerType is compared by reference.
            if (this.trackerType != solidDataArgs.trackerType) {
                return false;
            }
            if (this.startTime != solidDataArgs.startTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.note, solidDataArgs.note)) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which matches how Double.hashCode treats these values.
            if (!(Double.compare(this.totalAmount, solidDataArgs.totalAmount) == 0)) {
                return false;
            }
            if (!(Double.compare(this.fruitAmount, solidDataArgs.fruitAmount) == 0)) {
                return false;
            }
            if (!(Double.compare(this.vegetableAmount, solidDataArgs.vegetableAmount) == 0)) {
                return false;
            }
            if (!(Double.compare(this.grainAmount, solidDataArgs.grainAmount) == 0)) {
                return false;
            }
            if (!(Double.compare(this.meatProteinAmount, solidDataArgs.meatProteinAmount) == 0)) {
                return false;
            }
            if (!(Double.compare(this.diaryAmount, solidDataArgs.diaryAmount) == 0)) {
                return false;
            }
            return Double.compare(this.othersAmount, solidDataArgs.othersAmount) == 0;
        }
    }

    /**
     * Immutable argument bundle for saveTrackerData. The times and totalValue are longs while the
     * two side values are doubles, and nursingSide and startingBreast must be non-null.
     */
    public static final class TrackerDataArgs {
        public final long endTime;
        public final double leftValue;
        public final String note;
        public final String nursingSide;
        public final double rightValue;
        public final long startTime;
        public final String startingBreast;
        public final long totalValue;
        public final TrackerType trackerType;

        /**
         * All four object arguments are checked for null before any field is set.
         */
        public TrackerDataArgs(TrackerType trackerType, long startTime, long endTime, long totalValue, String note, double leftValue, double rightValue, String nursingSide, String startingBreast) {
            Intrinsics.checkNotNullParameter(trackerType, "trackerType");
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(nursingSide, "nursingSide");
            Intrinsics.checkNotNullParameter(startingBreast, "startingBreast");
            this.trackerType = trackerType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.totalValue = totalValue;
            this.note = note;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.nursingSide = nursingSide;
            this.startingBreast = startingBreast;
        }

        /**
         * Default-argument constructor: bit 4 sets endTime to 0, bit 8 sets totalValue to 0, bits
         * 32 and 64 set leftValue and rightValue to 0.0, and bits 128 and 256 set nursingSide and
         * startingBreast to "left". For example, mask 132 (4 plus 128) gives endTime 0 and
         * nursingSide "left" and keeps the rest as passed. The defaults are applied before the
         * null checks, so a null side passes when its bit is set.
         */
        public TrackerDataArgs(TrackerType trackerType, long startTime, long endTime, long totalValue, String note, double leftValue, double rightValue, String nursingSide, String startingBreast, int mask, DefaultConstructorMarker marker) {
            this(trackerType, startTime, (mask & 4) != 0 ? 0 : endTime, (mask & 8) != 0 ? 0 : totalValue, note, (mask & 32) != 0 ? 0.0d : leftValue, (mask & 64) != 0 ? 0.0d : rightValue, (mask & 128) != 0 ? "left" : nursingSide, (mask & 256) != 0 ? "left" : startingBreast);
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final double getLeftValue() {
            return this.leftValue;
        }

        public final String getNote() {
            return this.note;
        }

        public final String getNursingSide() {
            return this.nursingSide;
        }

        public final double getRightValue() {
            return this.rightValue;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final String getStartingBreast() {
            return this.startingBreast;
        }

        public final long getTotalValue() {
            return this.totalValue;
        }

        @Override
        public String toString() {
            return "TrackerDataArgs(trackerType=" + this.trackerType + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", totalValue=" + this.totalValue + ", note=" + this.note + ", leftValue=" + this.leftValue + ", rightValue=" + this.rightValue + ", nursingSide=" + this.nursingSide + ", startingBreast=" + this.startingBreast + ")";
        }

        @Override
        public int hashCode() {
            // Same 31-based fold as SolidDataArgs, over all nine fields; the string fields are
            // non-null by construction, so they need no null checks here.
            return (((((((((((((((this.trackerType.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime)) * 31) + Long.hashCode(this.totalValue)) * 31) + this.note.hashCode()) * 31) + Double.hashCode(this.leftValue)) * 31) + Double.hashCode(this.rightValue)) * 31) + this.nursingSide.hashCode()) * 31) + this.startingBreast.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TrackerDataArgs)) {
                return false;
            }
            TrackerDataArgs trackerDataArgs = (TrackerDataArgs) other;
            if (this.trackerType != trackerDataArgs.trackerType) {
                return false;
            }
            if (this.startTime != trackerDataArgs.startTime) {
                return false;
            }
            if (this.endTime != trackerDataArgs.endTime) {
                return false;
            }
            if (this.totalValue != trackerDataArgs.totalValue) {
                return false;
            }
            if (!Intrinsics.areEqual(this.note, trackerDataArgs.note)) {
                return false;
            }
            // The side values use Double.compare, so NaN equals NaN; totalValue, a long, was
            // compared with != above.
            if (!(Double.compare(this.leftValue, trackerDataArgs.leftValue) == 0)) {
                return false;
            }
            if (!(Double.compare(this.rightValue, trackerDataArgs.rightValue) == 0)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nursingSide, trackerDataArgs.nursingSide)) {
                return false;
            }
            return Intrinsics.areEqual(this.startingBreast, trackerDataArgs.startingBreast);
        }
    }
}
