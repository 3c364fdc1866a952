/*
 * Turns recorded growth and body-weight moments into rows for a history list, and handles taps on
 * those rows. start() loads the current baby profile used for week numbers. buildHistoryItems
 * formats each moment through formatMomentValue and formatAmount, using a unit label that
 * getUnitLabel resolves once and caches. It then passes each moment with its neighbour to the
 * inherited addHistoryListItem. trackerType and customListAdapter must be set before rows are
 * built or tapped, because their getters throw while they are unset. selectionMode decides whether
 * a tap opens an editor or toggles selection, and deleteMoments and restoreMoments turn selected
 * rows back into moments for the repository.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.tracking.growth.GrowthManualFragment;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.baby20.tracking.history.TrackingHistoryPresenter;
import com.hp.babyplus.baby20.tracking.measurementparsers.EntryFeedMeasurementParser;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Weeks;

public final class GrowthHistoryController extends TrackingHistoryPresenter {
    /**
     * Filled by start(); while it is null, createMomentListItem leaves the week number at 0, and
     * getWeekNumber must not be called.
     */
    public BabyProfile birthInfo;
    public TrackerType trackerType;
    public BaseListAdapter customListAdapter;
    public MyWeightMoment latestWeightMoment;
    /**
     * Starts at -1; only the value 1, set through setSelectionMode, makes openMomentEditor toggle
     * row selection instead of showing an editor.
     */
    public int selectionMode = -1;

    public GrowthHistoryController(Context context, BabyDataRepository babyDatabaseManager, DatabaseManager databaseManager, ScreenNavigator screenNavigator, EntryFeedMeasurementParser amountMeasurementParser, UnitConverter unitConverter, ApplicationUtils applicationUtils) {
        super(context, babyDatabaseManager, databaseManager, screenNavigator, amountMeasurementParser, unitConverter, applicationUtils);

        // Each dependency is checked after the super call, so a null argument fails construction
        // at once instead of on first use.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(babyDatabaseManager, "babyDatabaseManager");
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(amountMeasurementParser, "amountMeasurementParser");
        Intrinsics.checkNotNullParameter(unitConverter, "unitConverter");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
    }

    @Override
    public void start() {
        super.start();
        // The base start() runs first, then the current baby and the latest weight moment are
        // loaded. GrowthDataModel is initialised with the context before any unit lookup relies on
        // it.
        this.birthInfo = super.getBabyDatabaseManager().getCurrentBaby();
        this.latestWeightMoment = super.getBabyDatabaseManager().getWeightMoment();
        GrowthDataModel.initialize(super.getContext());
    }

    @Override
    public IListItem createMomentListItem(String dayTitle, boolean hasNotes, String momentValue, final Moment moment, Moment prevMoment, String secondTitle) {
        IListItem analysisListItem;
        String momentDate;
        String valueText;
        Intrinsics.checkNotNullParameter(dayTitle, "dayTitle");
        Intrinsics.checkNotNullParameter(momentValue, "valueText");
        Intrinsics.checkNotNullParameter(moment, "moment");
        Intrinsics.checkNotNullParameter(prevMoment, "prevMoment");
        Intrinsics.checkNotNullParameter(secondTitle, "secondTitle");
        // Stays 0 when no baby profile is loaded, so the row then shows "0" as its week.
        int weekNo = 0;
        if (this.birthInfo != null) {
            DateTime startDate = new DateTime(moment.getStartdate());
            // Cutting the time to midnight counts weeks from the start of the moment's day, so
            // entries made on the same day always get the same week.
            DateTime dateTime = startDate.withTimeAtStartOfDay();
            Intrinsics.checkNotNull(dateTime);
            int weeks = this.getWeekNumber(dateTime.getMillis());
            weekNo = weeks;
        }

        // Stamps the moment with the current tracker's type id before it is bound to a row, so a
        // later tap hands the editor a typed moment.
        moment.setTrackerType(
                this.getTrackerType().getTrackerType());

        BaseListAdapter currentAdapter = this.getCustomListAdapter();
        MultipleItemSelectAdapter multSelectAdapter = null;
        if (currentAdapter instanceof MultipleItemSelectAdapter) {
            multSelectAdapter = (MultipleItemSelectAdapter) currentAdapter;
        }

        // Rows are drawn selectable only when the adapter supports multiple selection and is in
        // action state 1; any other adapter gives false.
        boolean enabledSelect = multSelectAdapter != null &&
                multSelectAdapter.getActionState() == 1;
        TrackerType trackerType = this.getTrackerType();
        switch (trackerType) {

            case MY_WEIGHT:
                // Both moments must be MyWeightMoment or the casts throw. prevMoment is the
                // neighbour chosen by buildHistoryItems, which is the next list entry, or the
                // moment itself for the last one. Example: 70.456 and 70.1 give 0.356, rounded by
                // "%.2f" to 0.36 before formatting, and the last row always shows a difference of
                // 0.
                double weightValue = ((MyWeightMoment)prevMoment).getWeight() - ((MyWeightMoment)moment).getWeight();
                double weightValueAbs = Math.abs(weightValue);
                String weightDifference = this.formatAmount(Double.parseDouble(NumberFormatter.formatParsable(weightValueAbs, "%.2f")), this.getCachedUnit(), false, true);
                momentDate = String.valueOf(weekNo);
                valueText = (momentValue);
                // Weight rows carry the passed value text and put the formatted difference in the
                // following slot.
                analysisListItem = new SelectableHistoryListItem(false, dayTitle, true, momentDate,
                        valueText, weightDifference, enabledSelect,
                        (view -> {
                            onWeightItemClick(this, moment, view);
                        }),moment);
                break;

            // Other trackers have no difference, so the value slot is null and the formatted value
            // takes the slot that weight rows use for the difference.
            default:
                momentDate = String.valueOf(weekNo);
                analysisListItem = new SelectableHistoryListItem(false, dayTitle, true, momentDate,
                        null, momentValue, enabledSelect,
                        (view -> {
                            onMomentItemClick(this, moment, view);
                        }),moment);
        }

        return  analysisListItem;
    }

    @Override
    public String formatMomentValue(TrackerType trackerType, Moment moment, String unit) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        Intrinsics.checkNotNullParameter(moment, "moment");

        // An empty result is a signal: buildHistoryItems skips the moment. This happens for
        // unsupported tracker types and when formatAmount gets a null measurement or an unknown
        // unit.
        String result = "";
        switch (trackerType) {
            case GROWTH_WEIGHT:
                Double weight = ((GrowthMoment)moment).getWeight();
                result = formatAmount(weight, unit, false, false);
                break;
            case GROWTH_HEIGHT:
                Double height = ((GrowthMoment)moment).getHeight();
                result = formatAmount(height, unit, false, false);
                break;
            case MY_WEIGHT:
                Double myWeight = ((MyWeightMoment)moment).getWeight();
                result = formatAmount(myWeight, unit, false, false);
                break;
            case GROWTH_HEAD:
                Double head = ((GrowthMoment)moment).getHead();
                result = formatAmount(head, unit, false, false);
                break;
            default:
                result = "";
        }

        return result;
    }

    @Override
    public boolean isDayTitleEnabled(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        // Always false for growth trackers; buildHistoryItems passes it to formatRelativeDate when
        // it builds every date title.
        return false;
    }

    @Override
    public ArrayList buildHistoryItems(List list, TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(list, "moments");
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        ArrayList momentList = (new ArrayList());

        // Resolved once per build; getUnitLabel caches it, so every row uses the same label.
        String unit = this.getUnitLabel(trackerType);

        int indexMoment = 0;
        // The stored filter id defaults to NO_FILTER's id. Only NO_FILTER is built here; every
        // other filter is handled by the base class.
        DateRangeFilter rangeFilter = DateRangeFilter.Companion.fromId(this.getBabyAppPreference().getDateRangeFilter(DateRangeFilter.NO_FILTER.getId()));

        switch (rangeFilter) {
            case NO_FILTER:
                for(Object momentVariable : list) {
                    // Computed before the skip check so that the index still advances when a
                    // moment is skipped.
                    int nextIndex = indexMoment + 1;
                    Moment currentMoment = (Moment)momentVariable;
                    String currentValue = this.formatMomentValue(trackerType, currentMoment, unit);
                    // Moments whose value formats to an empty string produce no row.
                    if (currentValue.length() <= 0) {
                        indexMoment = nextIndex;
                        continue;
                    }

                    // Every moment except the last is paired with the list entry right after it,
                    // even if that entry is itself skipped. With three moments, rows 0 and 1 pair
                    // with entries 1 and 2, and entry 2 pairs with itself.
                    if (indexMoment != list.size() - 1) {
                        String dateTitle = TimeFormattingKt.formatRelativeDate(currentMoment.getStartdate(), getContext(),
                                isDayTitleEnabled(trackerType), "d MMMM yyyy, HH:mm");

                        CharSequence note = currentMoment.getNote();
                        // XOR with true negates the empty test, so the flag is true only for a
                        // non-empty note.
                        boolean hasNotesFlag = ((note == null) || (note.length() == 0)) ^true;
                        Moment nextMoment = null;
                        Object nextObject = list.get(nextIndex);

                        nextMoment = (Moment)nextObject;

                        addHistoryListItem(momentList, dateTitle, hasNotesFlag, currentValue, currentMoment, nextMoment, "");

                    } else {
                        String dateTitle = TimeFormattingKt.formatRelativeDate(currentMoment.getStartdate(), getContext(),
                                isDayTitleEnabled(trackerType), "d MMMM yyyy, HH:mm");

                        CharSequence note = currentMoment.getNote();
                        boolean hasNotesFlag = ((note == null) || (note.length() == 0)) ^true;
                        Moment nextMoment = null;
                        // indexMoment is the current position, so this fetches the current moment
                        // again.
                        Object nextObject = list.get(indexMoment);
                        nextMoment = (Moment)nextObject;

                        // the last moment is compared with itself
                        addHistoryListItem(momentList, dateTitle, hasNotesFlag, currentValue, currentMoment, nextMoment, "");
                    }

                    indexMoment = nextIndex;
                }
                break;
            default:
                // Other date filters use the base class's grouping, so this class never adds rows
                // for them.
                momentList = super.buildHistoryItems(list, trackerType);
        }
        return momentList;
    }

    /**
     * Bound as the row click for non-weight trackers; it forwards the tapped view to
     * openMomentEditor.
     */
    public static final void onMomentItemClick(GrowthHistoryController this$0, Moment moment, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(moment, "$moment");
        Intrinsics.checkNotNull(view);
        this$0.openMomentEditor(moment, view);
    }

    /**
     * Bound to weight rows; it behaves the same as onMomentItemClick.
     */
    public static final void onWeightItemClick(GrowthHistoryController this$0, Moment moment, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(moment, "$moment");
        Intrinsics.checkNotNull(view);
        this$0.openMomentEditor(moment, view);
    }

    @Override
    public void addDivider(ArrayList momentList) {
        Intrinsics.checkNotNullParameter(momentList, "momentList");
        // Appends a list-divider row with no moment attached.
        SelectableListItem divider = new SelectableListItem(false, IListItem.Type.LIST_DIVIDER, null, 0, null, null, false, 125, null);
        momentList.add(divider);
    }

    @Override
    public void openMomentEditor(Moment moment, View view) {
        Intrinsics.checkNotNullParameter(moment, "moment");
        Intrinsics.checkNotNullParameter(view, "view");
        // The moment is stamped again so that a moment reaching this method without passing
        // through createMomentListItem still carries its tracker type.
        moment.setTrackerType(this.getTrackerType().getTrackerType());
        // The growth editor is built first. For MY_WEIGHT it is replaced by the weight editor,
        // which gets a new MyWeightMoment built from the tapped one as well as the tapped moment
        // itself.
        GrowthManualFragment fragment = GrowthManualFragment.Companion.newInstance(moment, getTrackerType());
        if (this.getTrackerType() == TrackerType.MY_WEIGHT) {
            MyWeightMoment weightCopy = new MyWeightMoment((MyWeightMoment) moment);
            fragment = MyWeightManualFragment.Companion.newInstance(weightCopy, moment, 3, 4);
        }

        // Outside selection mode 1 the editor is shown. In mode 1 the fragment built above goes
        // unused and the tap only flips selection.
        if (this.selectionMode != 1) {
            ScreenNavigator screenNavigator = super.getScreenNavigator();
            screenNavigator.showFragment(fragment);
        } else {
            BaseListAdapter currentAdapter = this.getCustomListAdapter();
            MultipleItemSelectAdapter multAdapter = null;
            if (currentAdapter instanceof MultipleItemSelectAdapter) {
                multAdapter = (MultipleItemSelectAdapter) currentAdapter;
            }

            if (multAdapter != null) {
                // The tapped view's parent must be a RecyclerView or the cast throws. The position
                // comes from the adapter, so it matches the index that setItemSelected expects.
                int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                // toggle the selection of the clicked item
                multAdapter.setItemSelected(position,!multAdapter.isItemSelected(position));

            }
        }
    }

    @Override
    public String getUnitLabel(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        // The profile is read before the cache check, so a missing profile fails even when the
        // label is already cached.
        BabySettings user = this.getBabyDatabaseManager().getBabyProfile();
        GrowthDataModel.initialize(super.getContext());
        CharSequence cachedUnit = super.getCachedUnit();
        // Once a non-empty label is cached it is returned for any trackerType passed in. The
        // lookup below runs only while the cache is empty.
        if (cachedUnit == null || cachedUnit.length() == 0) {
            String unit;
            switch (trackerType) {
                case MY_WEIGHT:
                    unit = GrowthDataModel.UnitSystem.Companion.findByTrackerType(TrackerType.MY_WEIGHT, user.getWeightUnit()).getUnitSystem();
                    break;
                case GROWTH_HEIGHT:
                    unit = GrowthDataModel.UnitSystem.Companion.findByTrackerType(TrackerType.GROWTH_HEIGHT, user.getLengthUnit()).getUnitSystem();
                    break;
                case GROWTH_HEAD:
                    unit = GrowthDataModel.UnitSystem.Companion.findByTrackerType(TrackerType.GROWTH_HEAD, user.getLengthUnit()).getUnitSystem();
                    break;
                case GROWTH_WEIGHT:

                    unit = GrowthDataModel.UnitSystem.Companion.findByTrackerType(TrackerType.GROWTH_WEIGHT, user.getWeightUnit()).getUnitSystem();
                    break;
                default:
                    // An empty label is cached too, but because it is empty, the next call looks
                    // it up again.
                    unit = "";
            }
            super.setCachedUnit(unit);
        }
        return this.getCachedUnit();
    }

    public final void deleteMoments(ArrayList selectableMoments) {
        // The array matches the list size. A non-history item leaves its slot null and is logged,
        // and a null list sends an empty array to the repository.
        Moment[] moments = new Moment[selectableMoments != null ? selectableMoments.size() : 0];
        int i = 0;
        if (selectableMoments != null) {
            for(Object o : selectableMoments) {
                int nextIndex = i + 1;
                SelectableListItem item = (SelectableListItem)o;
                if (item instanceof SelectableHistoryListItem) {
                    moments[i] = ((SelectableHistoryListItem)item).getMoment();
                } else {
                    BabyPlusLogger.errorWithDetail("GrowthDeleteERROR", "in Delete selected its not a history list item its a ", " " + (item != null ? item.getType() : null));
                }
                i = nextIndex;
            }
        }

        this.getBabyDatabaseManager().deleteMoments(moments);
    }

    public final void restoreMoments(ArrayList selectableMoments) {
        // Built the same way as in deleteMoments, so a non-history item leaves a null slot in the
        // array passed to saveMoments.
        Moment[] momentsRestored = new Moment[selectableMoments != null ? selectableMoments.size() : 0];
        int i = 0;
        if (selectableMoments != null) {
            for (Object o : selectableMoments) {
                int nextIndex = i + 1;
                SelectableListItem item = (SelectableListItem) o;
                if (item instanceof SelectableHistoryListItem) {
                    Moment restoredMoment = ((SelectableHistoryListItem) item).getMoment();
                    momentsRestored[i] = restoredMoment;
                    if (restoredMoment != null) {
                        // reset the id so the moment is stored again as a new one
                        restoredMoment.setMomentId(0L);
                    }
                } else {
                    BabyPlusLogger.errorWithDetail("Growth Undo Delete ERROR", "in Delete selected its not a history list item it is a:", " " + (item != null ? item.getType() : null));
                }
                i = nextIndex;
            }
        }

        this.getBabyDatabaseManager().saveMoments(momentsRestored);
    }

    public final void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }

    /**
     * Throws while trackerType is unset; the null return after the throw is never reached.
     */
    public final TrackerType getTrackerType() {
        TrackerType currentTrackerType = this.trackerType;
        if (currentTrackerType != null) {
            return currentTrackerType;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackerType");
            return null;
        }
    }

    public final void setTrackerType(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "<set-?>");
        this.trackerType = trackerType;
    }

    /**
     * Throws while no adapter has been set, so createMomentListItem and openMomentEditor need
     * setCustomListAdapter called first.
     */
    public final BaseListAdapter getCustomListAdapter() {
        BaseListAdapter adapter = this.customListAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customListAdapter");
            return null;
        }
    }

    public final void setCustomListAdapter(BaseListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.customListAdapter = adapter;
    }

    /**
     * A null amount gives "". The unit is lower-cased before it is compared with the
     * GrowthDataModel labels. Kilograms and centimetres (height or head) print the stored value to
     * two decimals, and centimetres always pass roundValue as false. Pounds or stones go through
     * convertWeightValue. Inches convert the value from centimetres first. Any other unit leaves
     * "".
     */
    public String formatAmount(Double amount, String unit, boolean convert, boolean roundValue) {
        String result = "";
        if (amount != null) {
            double value = amount.doubleValue();

            String normalizedUnit = null;
            if (unit != null) {
                String lowerCaseUnit = unit.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCaseUnit, "toLowerCase(...)");
                normalizedUnit = lowerCaseUnit;
            }
            if (Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem())) {
                result = this.formatWithUnit(NumberFormatter.formatDecimal(value, "%.2f"), convert, roundValue);
            } else if (!Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem()) && !Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem())) {
                if (!Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem()) && !Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_CM.getUnitSystem())) {
                    if (Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem()) || Intrinsics.areEqual(normalizedUnit, GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_INCHES.getUnitSystem())) {
                        String convertedUnit = NumberFormatter.formatMeasurement(
                                UnitConverter.convertUnits(this.getUnitConverter(), GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem(), GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem(), value, 0.0, 8, null));
                        result = this.formatWithUnit(convertedUnit, convert, roundValue);
                    }
                } else {
                    result = this.formatWithUnit(NumberFormatter.formatDecimal(value, "%.2f"), convert, false);
                }
            } else {
                result = this.formatWithUnit(this.convertWeightValue(value, unit), convert, roundValue);
            }
        }
        return result;

    }

    /**
     * With convert false the text is returned unchanged. With convert true it must parse as a
     * double after normalising, and it is then formatted by UnitConverter with the cached unit and
     * the current tracker type.
     */
    public final String formatWithUnit(String result, boolean convert, boolean roundValue) {
        if (convert) {
            String value = this.normalizeValue(result, roundValue);
            String formatted = UnitConverter.formatValue(this.getUnitConverter(), Double.parseDouble(value), this.getCachedUnit(), this.getTrackerType(), false, roundValue, false, 32, null);
            return formatted;
        } else {
            return String.valueOf(result);
        }
    }

    /**
     * When roundValue is false, or the value is null, a zero or null value becomes "0.0", so
     * "0.00" turns into "0.0". Any other value, and every value when roundValue is true, is
     * returned as given.
     */
    public final String normalizeValue(String value, boolean roundValue) {
        String normalizedValue = value;

        if (value == null || !roundValue) {
            if (value == null || !this.isNonZeroValue(value)) {
                normalizedValue = "0.0";
            }
        }
        return normalizedValue;
    }

    // week of life, counted from 1 in the birth week
    public final int getWeekNumber(long momentMillis) {

        // Throws when start() has not loaded a profile. Both instants are read as local date-times
        // in the default time zone, and whole weeks are counted between them. For example, a
        // moment 10 days after birth gives 1 whole week and therefore week 2, and a moment on the
        // birth day gives week 1.
        BabyProfile currentBaby = this.birthInfo;
        Intrinsics.checkNotNull(currentBaby);
        long birthMillis = (long)currentBaby.getBirthdate();
        DateTime birthDate = new DateTime(birthMillis);

        DateTime momentDate = new DateTime(momentMillis);

        LocalDateTime birthDateLocalDateTime = birthDate.toLocalDateTime();

        LocalDateTime momentDateLocalDateTime = momentDate.toLocalDateTime();

        Weeks weeksTotal = Weeks.weeksBetween(birthDateLocalDateTime, momentDateLocalDateTime);
        Integer weeksNumber = weeksTotal.getWeeks();
        weeksNumber += 1;
        return weeksNumber;
    }

    public final boolean isNonZeroValue(String momentValue) {
        // Only the trimmed texts "0.0" and "0.00" count as zero, so "0" or "0,00" count as
        // non-zero.
        String trimmedValue = StringsKt.trim(momentValue).toString();
        if (Intrinsics.areEqual(trimmedValue, "0.0")) {
            return false;
        }
        trimmedValue = StringsKt.trim(momentValue).toString();
        return !Intrinsics.areEqual(trimmedValue, "0.00");
    }

    public final String convertWeightValue(Double amount, String unit) {
        String convertedValue = "";
        // GROWTH_WEIGHT always converts kilograms to pounds and ignores the unit argument.
        // MY_WEIGHT picks pounds or stones from the lower-cased unit, which must then be non-null.
        // A null amount is treated as 0.0, and any other case returns "".
        switch (this.getTrackerType()) {
            case GROWTH_WEIGHT:
                convertedValue = NumberFormatter.formatDecimal(UnitConverter.convertUnits(this.getUnitConverter(), GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem(), GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem(), amount != null ? amount.doubleValue() : 0.0, 0.0, 8, null), "%.2f");
                break;
            case MY_WEIGHT:
                String unitLowerCase = unit.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(unitLowerCase, "toLowerCase(...)");
                if (Intrinsics.areEqual(unitLowerCase, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem())) {
                    // Body weight goes through convertBodyWeight with the MY_WEIGHT kilogram label
                    // as its source, unlike the growth conversion above.
                    convertedValue = NumberFormatter.formatDecimal(UnitConverter.convertBodyWeight(this.getUnitConverter(), GrowthDataModel.UnitSystem.MY_WEIGHT_KG.getUnitSystem(), GrowthDataModel.UnitSystem.MY_WEIGHT_POUNDS.getUnitSystem(), amount != null ? amount.doubleValue() : 0.0, 0.0, 8, null), "%.2f");
                } else if (Intrinsics.areEqual(unitLowerCase, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem())) {
                    // A MY_WEIGHT unit that is neither pounds nor stones leaves the result as "".
                    convertedValue = NumberFormatter.formatDecimal(UnitConverter.convertBodyWeight(this.getUnitConverter(), GrowthDataModel.UnitSystem.MY_WEIGHT_KG.getUnitSystem(), GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem(), (amount != null ? amount.doubleValue() : 0.0), 0.0, 8, null), "%.2f");
                }
                break;
            default:
                convertedValue = "";
        }

        return convertedValue;
    }
}
