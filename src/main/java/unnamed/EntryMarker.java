/*
 * Holds one tracked entry: its type, its value and a separate marker value, with Kotlin-style null
 * checks on the type and the marker value.
 */
package unnamed;

import com.hp.babyplus.baby20.tracking.measurementparsers.EntryType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only value can be changed without going through Intrinsics.checkNotNullParameter, in the constructor and in its setter.
 * entryType has no setter.
 */
public final class EntryMarker {
    public EntryType entryType;
    public Number value;
    public Number markerValue;

    public EntryMarker(EntryType entryType, Number value, Number markerValue) {
        Intrinsics.checkNotNullParameter(entryType, "entryType");
        // Both checks run before any field is assigned.
        Intrinsics.checkNotNullParameter(markerValue, "markerValue");

        this.entryType = entryType;
        this.value = value;
        this.markerValue = markerValue;
    }

    public final EntryType getEntryType() {
        return this.entryType;
    }

    public final Number getMarkerValue() {
        return this.markerValue;
    }

    public final Number getValue() {
        return this.value;
    }

    /**
     * Keeps markerValue non-null after construction, as the constructor requires.
     */
    public final void setMarkerValue(Number markerValue) {
        Intrinsics.checkNotNullParameter(markerValue, "<set-?>");
        this.markerValue = markerValue;
    }

    public final void setValue(Number value) {
        this.value = value;
    }
}
