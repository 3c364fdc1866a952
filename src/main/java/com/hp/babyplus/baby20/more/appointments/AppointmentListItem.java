/*
 * Builds the display text for one appointment row from an AppointmentsMoment, with the layout
 * chosen by Type at construction. DAY puts the name in the title and the start time in the
 * subtitle. ALL puts a formatted start date in the title and the name in the subtitle. Title and
 * subtitle are computed once in the constructor and then only read through the getters, together
 * with the click listener the row hands to its view.
 */
package com.hp.babyplus.baby20.more.appointments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.model.AppointmentsMoment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

import unnamed.DateUtilsKt;
import kotlin.enums.EnumEntries;
import unnamed.TimeFormattingKt;

public final class AppointmentListItem extends BaseListItem {

    public final Context context;
    public final Type type;
    public final AppointmentsMoment appointment;

    public View.OnClickListener clickListener;
    public String title = "";
    public String subtitle = "";

    public AppointmentListItem(AppointmentsMoment moment, Context context, Type type, View.OnClickListener clickListener) {
        super(IListItem.Type.LIST_ITEM_APPOINTMENT, null, 0, null, false, null, 0, 126, null);
        this.appointment = moment;
        this.context = context;
        this.type = type;
        this.clickListener = clickListener;
        // Each of the two Type values has its own branch, so one of them always replaces the
        // empty-string defaults.
        switch (type) {
            case DAY:
                DateTime dateTime = new DateTime(moment.getStartdate());
                String timeStartDate = String.valueOf(DateUtilsKt.formatTime$default(dateTime, context, false, 2, null));
                this.title = moment.getName();

                // With a contact, the time fills the first argument of the appointment_title
                // pattern and the contact the second; without a contact the subtitle is the bare
                // time.
                if (!TextUtils.isEmpty(moment.getContact())) {
                    String formatPattern = context.getString(R.string.appointment_title);
                    Intrinsics.checkNotNullExpressionValue(formatPattern, "getString(...)");
                    timeStartDate = String.format(formatPattern, Arrays.copyOf(new Object[]{timeStartDate, moment.getContact()}, 2));
                    Intrinsics.checkNotNullExpressionValue(timeStartDate, "format(...)");
                }

                this.subtitle = timeStartDate;
                break;
            case ALL:
                // The title comes from the shared relative-date helper, given the start date, the
                // context, a true flag and an explicit day, month, year and time pattern.
                this.title = TimeFormattingKt.formatRelativeDate(moment.getStartdate(), context, true, "d MMMM yyyy, HH:mm");
                String contactNameFormatted;
                // This uses the same appointment_title pattern as the DAY branch, but here the
                // name fills the first slot instead of the time.
                if (TextUtils.isEmpty(moment.getContact())) {
                    contactNameFormatted = moment.getName();
                } else {
                    String formatPattern2 = context.getString(R.string.appointment_title);
                    Intrinsics.checkNotNullExpressionValue(formatPattern2, "getString(...)");
                    contactNameFormatted = String.format(formatPattern2, Arrays.copyOf(new Object[]{moment.getName(), moment.getContact()}, 2));
                    Intrinsics.checkNotNullExpressionValue(contactNameFormatted, "format(...)");
                }
                this.subtitle = contactNameFormatted;
        }
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public enum Type {
        DAY,
        ALL;

        /**
         * The entries list is built once from values() for Kotlin-style enum access.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
