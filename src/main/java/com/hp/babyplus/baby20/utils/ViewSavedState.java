/*
 * Saved view state that carries one extra String through a Parcel. writeToParcel writes the parent
 * state and then the value, and the Parcel constructor reads them back in the same order. CREATOR
 * rebuilds instances through that constructor.
 */
package com.hp.babyplus.baby20.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ViewSavedState extends View.BaseSavedState {

    public String value = "";

    public ViewSavedState(@NotNull Parcelable superState) {
        super(superState);
    }

    public ViewSavedState(@NotNull Parcel parcel) {
        super(parcel);
        // This read must follow super(parcel), matching the order used in writeToParcel. A null
        // string read back becomes an empty string, so value is never null.
        String str = parcel.readString();
        this.value = str != null ? str : "";
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.value = str;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        // Written after the parent state so the Parcel constructor finds it where it expects it.
        dest.writeString(this.value);
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
    @NotNull
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator<ViewSavedState>() {
        @Override
        public ViewSavedState createFromParcel(Parcel in) {
            return new ViewSavedState(in);
        }

        @Override
        public ViewSavedState[] newArray(int size) {
            return new ViewSavedState[size];
        }
    };
}
