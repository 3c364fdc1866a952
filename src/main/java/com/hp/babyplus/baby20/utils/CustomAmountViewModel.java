/*
 * Bundles the observable fields behind a custom amount entry and reports each change of valueSet
 * to the supplied listener. The constructor registers a callback on valueSet, so every change
 * there calls onValueSelected with the int that StateExtensionsKt.getSecondValue computes from
 * this whole view model, not from the changed field. Several accessors hand out the same objects
 * under other names: getText, unitLabel and getUnitSuffix return text, and getAmount, amountFormat
 * and getRangeAndDecimals return amount. Equality, hashing and toString use only header, valueSet,
 * amount and listener.
 */
package com.hp.babyplus.baby20.utils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StateExtensionsKt;

public final class CustomAmountViewModel {

    @NotNull
    public ObservableField header;
    @NotNull
    public ObservableField valueSet;
    @NotNull
    public ObservableField amount;
    @NotNull
    public OnValueSelectedListener listener;
    @NotNull
    public ObservableField<String> text;

    /**
     * All four arguments are null-checked before any is stored, so the callback below can never
     * reach a null listener; text always starts as an empty string.
     */
    public CustomAmountViewModel(@NotNull ObservableField header, @NotNull ObservableField amount, @NotNull ObservableField valueSet, @NotNull OnValueSelectedListener listener) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(valueSet, "valueSet");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.header = header;
        this.valueSet = valueSet;
        this.amount = amount;
        this.listener = listener;
        this.text = new ObservableField<>("");

        // The callback ignores sender and propertyId, so any change notification from valueSet
        // triggers the listener. It reads the listener through getListener on each call, so
        // reassigning the public field takes effect for later changes.
        valueSet.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(@NotNull Observable sender, int propertyId) {
                CustomAmountViewModel.this.getListener().onValueSelected(StateExtensionsKt.getSecondValue(CustomAmountViewModel.this));
            }
        });
    }

    @NotNull
    public final ObservableField getHeader() {
        return this.header;
    }

    @NotNull
    public final ObservableField getValueSet() {
        return this.valueSet;
    }

    @NotNull
    public final ObservableField getAmount() {
        return this.amount;
    }

    @NotNull
    public final OnValueSelectedListener getListener() {
        return this.listener;
    }

    @NotNull
    public final ObservableField<String> getText() {
        return this.text;
    }

    /** The unit shown beside the amount, under the entry screens' name. */
    @NotNull
    public final ObservableField<String> unitLabel() {
        return this.text;
    }

    /** The picker's range and decimal places, the pair getFirstValue and getSecondValue read. */
    @NotNull
    public final ObservableField amountFormat() {
        return this.amount;
    }

    // The same fields under the solids screen's names; label is the amount's title (a pie slice's).
    @NotNull
    public final ObservableField<String> label = new ObservableField<>("");

    @NotNull
    public final ObservableField<String> getLabel() {
        return this.label;
    }

    @NotNull
    public final ObservableField<String> getAmountText() {
        // The cast is unchecked and does not inspect header's contents; callers that read the
        // result as a String depend on header holding a String.
        return (ObservableField<String>) this.header;
    }

    @NotNull
    public final ObservableField getRangeAndDecimals() {
        return this.amount;
    }

    @NotNull
    public final ObservableField<String> getUnitSuffix() {
        return this.text;
    }

    @NotNull
    @Override
    public String toString() {
        // The text and label fields are left out of the output, matching equals and hashCode.
        ObservableField observableField = this.header;
        ObservableField observableField2 = this.valueSet;
        ObservableField observableField3 = this.amount;
        OnValueSelectedListener onValueSelectedListener = this.listener;
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAmountViewModel(header=");
        sb.append(observableField);
        sb.append(", valueSet=");
        sb.append(observableField2);
        sb.append(", amount=");
        sb.append(observableField3);
        sb.append(", listener=");
        sb.append(onValueSelectedListener);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the usual multiplier of 31. If each hash were 1, the
        // steps give 32, then 993, then 30784. The same fields are compared in equals, so equal
        // objects hash alike.
        return (((((this.header.hashCode() * 31) + this.valueSet.hashCode()) * 31) + this.amount.hashCode()) * 31) + this.listener.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof CustomAmountViewModel)) {
            return false;
        }
        CustomAmountViewModel customAmountViewModel = (CustomAmountViewModel) obj;
        // Intrinsics.areEqual accepts nulls on either side. The fields are compared in declaration
        // order and the first mismatch returns false.
        if (!Intrinsics.areEqual((Object) this.header, (Object) customAmountViewModel.header)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.valueSet, (Object) customAmountViewModel.valueSet)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.amount, (Object) customAmountViewModel.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.listener, (Object) customAmountViewModel.listener)) {
            return false;
        }
        return true;
    }

    /**
     * The int delivered here is the value computed by getSecondValue whenever valueSet changes.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(int i);
    }
}
