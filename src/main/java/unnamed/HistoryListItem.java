/*
 * A history-list row that groups moments over a date range and expands or collapses through an
 * observable flag. The constructor computes title and dateRangeText once. For a DAY filter whose
 * start equals its end, the title is the formatted start and dateRangeText stays empty. In all
 * other cases the title combines the filter name with the filtered count, and dateRangeText holds
 * either the start alone or a start-to-last-day range. The second constructor fills in defaults
 * for the expanded flag and the moment list.
 */
package unnamed;

import android.view.View;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDateTime;

public class HistoryListItem extends BaseListItem {
    public ObservableField<Boolean> expanded;
    public final List moments;
    public TrackerType trackerType;
    public MomentListFilter.ListType listType;
    public String title;
    public String dateRangeText;

    public HistoryListItem(Context context, DateRange dateRange, DateRangeFilter dateRangeFilter, int countFiltered, ObservableField<Boolean> isExpanded, List momentList, TrackerType tt, MomentListFilter.ListType listType) {
        super(IListItem.Type.EXPANDABLE_LIST_ITEM_HISTORY, null, 0, null, false, null, 0, 126, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateRange, "dateRange");
        Intrinsics.checkNotNullParameter(dateRangeFilter, "dateRangeFilter");
        Intrinsics.checkNotNullParameter(isExpanded, "isExpanded");
        Intrinsics.checkNotNullParameter(momentList, "momentList");
        Intrinsics.checkNotNullParameter(listType, "listType");
        this.expanded = isExpanded;
        this.moments = momentList;
        this.trackerType = tt;
        this.listType = listType;
        this.title = "";
        this.dateRangeText = "";
        // For DAY, this compares start with end. For other filters it compares start with the day
        // before the end (see isSameDay).
        boolean sameDay = isSameDay(dateRangeFilter, dateRange);
        // This text serves as the title in the single-day DAY case and as the start of
        // dateRangeText otherwise.
        String startText = TimeFormattingKt.formatRelativeDate(DateTimeConverter.toEpochMillis(dateRange.getStart()), context, false, "dd/MM/yy, HH:mm");
        // A DAY filter whose start and end differ falls through to the else branch like any other
        // filter.
        if (dateRangeFilter == DateRangeFilter.DAY && sameDay) {
            this.title = startText;
        } else {
            Object[] titleArgs = new Object[2];
            String filterTitle = context.getString(dateRangeFilter.getTitle());
            Intrinsics.checkNotNullExpressionValue(filterTitle, "getString(...)");
            titleArgs[0] = filterTitle;
            String string2 = context.getString(R.string.dual_placeholdechanger_string);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            titleArgs[1] = String.valueOf(countFiltered);
            // The dual-placeholder string receives the filter title and the count as a string. For
            // example, a filter titled "Week" with 3 items formats ("Week", "3").
            String format = String.format(string2, Arrays.copyOf(titleArgs, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            this.title = format;
            // When the range covers exactly one day, dateRangeText keeps just the formatted start.
            if (!sameDay) {
                String string3 = context.getString(R.string.date_range);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                Object[] rangeArgs = new Object[2];
                rangeArgs[0] = startText;
                // The displayed end is one day before the range end, so the range end is treated
                // as exclusive.
                LocalDateTime lastDay = dateRange.getEnd().minusDays(1);
                Intrinsics.checkNotNullExpressionValue(lastDay, "minusDays(...)");
                rangeArgs[1] = TimeFormattingKt.formatRelativeDate(DateTimeConverter.toEpochMillis(lastDay), context, false, "dd/MM/yy, HH:mm");
                startText = String.format(string3, Arrays.copyOf(rangeArgs, 2));
                Intrinsics.checkNotNullExpressionValue(startText, "format(...)");
            }
            this.dateRangeText = startText;
        }
    }

    public HistoryListItem(Context context, DateRange dateRange, DateRangeFilter dateRangeFilter, int i, ObservableField observableField, List list, TrackerType trackerType, MomentListFilter.ListType listType, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 16 replaces the expanded flag with a new false field, and bit 32 replaces the
        // moment list with a new empty ArrayList. The marker itself is unused.
        this(context, dateRange, dateRangeFilter, i, (i2 & 16) != 0 ? new ObservableField(Boolean.FALSE) : observableField, (i2 & 32) != 0 ? new ArrayList() : list, trackerType, listType);
    }

    public final int getItemType() {
        return this.listType == MomentListFilter.ListType.SUMMARY ? 25 : 24;
    }

    public final List getMoments() {
        return this.moments;
    }

    public final String getDateRangeText() {
        return this.dateRangeText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TrackerType getTrackerType() {
        return this.trackerType;
    }

    public final ObservableField<Boolean> getExpanded() {
        return this.expanded;
    }

    /** A click on the row (list_expandable_item_history) opens or closes its list of entries. */
    public final void onClick(View view) {
        // A null flag counts as closed, so the first click on a row with no value sets it to true.
        Boolean open = this.expanded.get();
        this.expanded.set(open == null || !open);
    }

    /**
     * The DAY case checks whether the converted start equals the converted end. Every other filter
     * checks whether start equals end minus one day. For example, a start one day before the end
     * returns true for a week filter but false for DAY.
     */
    public final boolean isSameDay(DateRangeFilter dateRangeFilter, DateRange dateRange) {
        switch (dateRangeFilter) {
            case DAY:
                return Intrinsics.areEqual(DateTimeConverter.toLocalDateTime(dateRange.getStart()), DateTimeConverter.toLocalDateTime(dateRange.getEnd()));
            default: {
                LocalDateTime start = DateTimeConverter.toLocalDateTime(dateRange.getStart());
                LocalDateTime lastDay = dateRange.getEnd().minusDays(1);
                Intrinsics.checkNotNullExpressionValue(lastDay, "minusDays(...)");
                return Intrinsics.areEqual(start, DateTimeConverter.toLocalDateTime(lastDay));
            }
        }
    }
}
