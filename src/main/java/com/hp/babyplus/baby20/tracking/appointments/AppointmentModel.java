/*
 * Appointment form state built from observable name, location and contact fields plus fixed
 * reminder, frequency and calendar texts. The constructor wraps the frequency in its own
 * observable, creates two switch rows whose on/off state lives in reminderEnabled and
 * calendarSyncEnabled, and attaches change callbacks to the observables and to both rows. Each
 * callback reads the current listener when it fires and calls onAppointmentChanged, so a listener
 * set after construction still hears later edits. Equality, hashing and toString use only the six
 * constructor values.
 */
package com.hp.babyplus.baby20.tracking.appointments;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentModel {
    public EditableListItem calendarItem;
    public ObservableField calendarSyncEnabled;
    public ObservableField contact;
    public int reminderArrayRes;
    public EditableListItem reminderItem;
    /**
     * frequencyField starts from this value, but nothing in this class copies later frequencyField
     * changes back here.
     */
    public String frequency;
    public ObservableField reminderEnabled;
    public AppointmentListener listener;

    public interface AppointmentListener {
        void onAppointmentChanged();
    }

    public AppointmentModel(ObservableField name, String reminder, ObservableField location, ObservableField contact, String frequency, String calendar) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        this.name = name;
        this.reminder = reminder;
        this.location = location;
        this.contact = contact;
        this.frequency = frequency;
        this.calendar = calendar;
        this.reminderArrayRes = R.array.reminder_array;
        // It is this observable, not the frequency string, that reports frequency edits to the
        // listener.
        this.frequencyField = new ObservableField(frequency);
        Boolean bool = Boolean.FALSE;
        this.reminderEnabled = new ObservableField(bool);
        this.calendarSyncEnabled = new ObservableField(bool);
        // Each registration gets a separate callback object from createPropertyListener, and every
        // one of them ends in the same listener call.
        this.frequencyField.addOnPropertyChangedCallback(createPropertyListener());
        this.name.addOnPropertyChangedCallback(createPropertyListener());
        this.contact.addOnPropertyChangedCallback(createPropertyListener());
        this.location.addOnPropertyChangedCallback(createPropertyListener());
        // Both rows are switch items bound to their own Boolean observables, which start false,
        // and each row gets its own change callback.
        this.reminderItem = new EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, this.reminder, R.drawable.ic_medicine_reminder, null, createPropertyListener(), this.reminderEnabled, null, 0, 0, 456, null);
        this.calendarItem = new EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, calendar, R.drawable.ic_calendar_sync, null, createPropertyListener(), this.calendarSyncEnabled, null, 0, 0, 456, null);
    }

    public final EditableListItem getCalendarItem() {
        return this.calendarItem;
    }

    public final ObservableField getCalendarSyncEnabled() {
        return this.calendarSyncEnabled;
    }

    public final ObservableField getContact() {
        return this.contact;
    }

    public final int getReminderArrayRes() {
        return this.reminderArrayRes;
    }

    public final AppointmentListener getListener() {
        return this.listener;
    }

    public final ObservableField getLocation() {
        return this.location;
    }

    public final ObservableField getName() {
        return this.name;
    }

    public final EditableListItem getReminderItem() {
        return this.reminderItem;
    }

    public final ObservableField getReminderEnabled() {
        return this.reminderEnabled;
    }

    public final ObservableField getFrequencyField() {
        return this.frequencyField;
    }

    /**
     * Builds a new callback on every call. The listener is read when the callback fires rather
     * than when it is built, and a null listener makes the change a no-op.
     */
    public final Observable.OnPropertyChangedCallback createPropertyListener() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AppointmentListener appointmentListener = AppointmentModel.this.getListener();
                if (appointmentListener != null) {
                    appointmentListener.onAppointmentChanged();
                }
            }
        };
    }

    public final void setListener(AppointmentListener appointmentListener) {
        this.listener = appointmentListener;
    }

    /**
     * Only name, reminder, location, contact, frequency and calendar are compared; the switch
     * observables, frequencyField and listener do not affect equality. The observable fields are
     * compared with their own equals, not by the text they hold.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentModel)) {
            return false;
        }
        AppointmentModel appointmentModel = (AppointmentModel) obj;
        if (!Intrinsics.areEqual(this.name, appointmentModel.name) || !Intrinsics.areEqual(this.reminder, appointmentModel.reminder) || !Intrinsics.areEqual(this.location, appointmentModel.location) || !Intrinsics.areEqual(this.contact, appointmentModel.contact) || !Intrinsics.areEqual(this.frequency, appointmentModel.frequency) || !Intrinsics.areEqual(this.calendar, appointmentModel.calendar)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same six values that equals compares, using multiplier 31, so equal models hash
     * alike.
     */
    public int hashCode() {
        return (((((((((this.name.hashCode() * 31) + this.reminder.hashCode()) * 31) + this.location.hashCode()) * 31) + this.contact.hashCode()) * 31) + this.frequency.hashCode()) * 31) + this.calendar.hashCode();
    }

    public String toString() {
        ObservableField nameField = this.name;
        String reminderText = this.reminder;
        ObservableField locationField = this.location;
        ObservableField contactField = this.contact;
        String frequencyText = this.frequency;
        return "AppointmentModel(name=" + nameField + ", reminder=" + reminderText + ", location=" + locationField + ", contact=" + contactField + ", frequency=" + frequencyText + ", calendar=" + this.calendar + ")";
    }

    /**
     * These fields are public and mutable, and equals and hashCode read them directly, so
     * reassigning one changes how the model compares and hashes in collections.
     */
    public ObservableField name;
    public String reminder;
    public ObservableField location;
    public String calendar;
    public ObservableField frequencyField;
}
