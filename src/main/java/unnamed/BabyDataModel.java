/*
 * Holds one baby's form entry, with the date text and twin flag kept in observable fields. The
 * constructor starts timestamp at midnight today, then subscribes to the date field. Each change
 * notification re-parses the trimmed text with the localized "d MMM yyyy" pattern and overwrites
 * timestamp. The mask constructor fills Kotlin-style default arguments. equals, hashCode and
 * toString cover name, date field, gender, twin field and shown flag, but not timestamp or index.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.text.StringsKt;

public final class BabyDataModel {
    public long timestamp;
    public String babyName;
    public ObservableField babyDateAsString;
    public String babyGender;
    public ObservableField isTwin;
    public int index;
    public boolean isBabyShown;

    /**
     * The date and twin fields must be non-null or checkNotNullParameter throws; name and gender
     * may be null.
     */
    public BabyDataModel(String babyName, ObservableField babyDateAsString, String babyGender, ObservableField isTwin, boolean isBabyShown) {
        Intrinsics.checkNotNullParameter(babyDateAsString, "babyDateAsString");
        Intrinsics.checkNotNullParameter(isTwin, "isTwin");
        this.babyName = babyName;
        this.babyDateAsString = babyDateAsString;
        this.babyGender = babyGender;
        this.isTwin = isTwin;
        this.isBabyShown = isBabyShown;
        // Start of the current day in the default time zone, kept until the date field first
        // notifies a change.
        this.timestamp = DateTime.now().withTimeAtStartOfDay().getMillis();
        this.babyDateAsString.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String pattern = DateUtilsKt.localizePattern("d MMM yyyy");
                BabyDataModel babyDataModel = BabyDataModel.this;
                String dateString = (String) babyDataModel.getBabyDateAsString().get();
                // Surrounding whitespace is trimmed first, so " 3 Mar 2021 " is parsed as "3 Mar
                // 2021"; a null field value passes null to parseTimeMillis.
                babyDataModel.setTimestamp(DateTimeUtils.parseTimeMillis(dateString != null ? StringsKt.trim(dateString).toString() : null, pattern));
            }
        });
    }

    /**
     * Each set bit in mask replaces one argument with its default: 1 sets name to "", 2 a new
     * empty date field, 4 gender to "", 8 a new empty twin field, 16 shown to false. For example
     * mask 5 blanks name and gender and keeps the rest. A fresh date field still gets the
     * listener, since the main constructor registers it.
     */
    public BabyDataModel(String babyName, ObservableField babyDateAsString, String babyGender, ObservableField isTwin, boolean isBabyShown, int mask, DefaultConstructorMarker constructMarker) {
        this((mask & 1) != 0 ? "" : babyName, (mask & 2) != 0 ? new ObservableField() : babyDateAsString, (mask & 4) == 0 ? babyGender : "", (mask & 8) != 0 ? new ObservableField() : isTwin, (mask & 16) != 0 ? false : isBabyShown);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final ObservableField getBabyDateAsString() {
        return this.babyDateAsString;
    }

    public final String getBabyGender() {
        return this.babyGender;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getBabyName() {
        return this.babyName;
    }

    public final boolean isBabyShown() {
        return this.isBabyShown;
    }

    public final ObservableField getTwin() {
        return this.isTwin;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setBabyGender(String babyGender) {
        this.babyGender = babyGender;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public final void setBabyShown(boolean isBabyShown) {
        this.isBabyShown = isBabyShown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BabyDataModel)) {
            return false;
        }
        BabyDataModel babyDataModel = (BabyDataModel) other;
        if (!Intrinsics.areEqual(this.babyName, babyDataModel.babyName)) {
            return false;
        }
        // Compares the ObservableField holders with their own equals, not the texts returned by
        // get().
        if (!Intrinsics.areEqual(this.babyDateAsString, babyDataModel.babyDateAsString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.babyGender, babyDataModel.babyGender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isTwin, babyDataModel.isTwin)) {
            return false;
        }
        return this.isBabyShown == babyDataModel.isBabyShown;
    }

    @Override
    public int hashCode() {
        // A null name or gender hashes as 0, matching the null-tolerant checks in equals; the
        // fields combine with the usual multiplier 31.
        int hashCode = ((((this.babyName == null ? 0 : this.babyName.hashCode()) * 31) + this.babyDateAsString.hashCode()) * 31) + (this.babyGender == null ? 0 : this.babyGender.hashCode());

        return (((hashCode * 31) + this.isTwin.hashCode()) * 31) + Boolean.hashCode(isBabyShown);
    }

    @Override
    public String toString() {
        return "BabyDataModel(babyName=" + this.babyName + ", babyDateAsString=" + this.babyDateAsString + ", babyGender=" + this.babyGender + ", isTwin=" + this.isTwin + ", isBabyShown=" + this.isBabyShown + ")";
    }
}
