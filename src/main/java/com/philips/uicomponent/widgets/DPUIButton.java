/*
 * Models a bindable button with observable text, label and hint, a padding choice, a loading flag
 * and two independent tap handlers. A view click goes only to the optional click listener. The
 * optional action function runs separately, through invokeAction, with a card model. Label and
 * hint start as empty observable strings, and padding starts as Default.
 */
package com.philips.uicomponent.widgets;

import android.view.View;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseChipCard;
import kotlin.enums.EnumEntries;

public final class DPUIButton {
    public static enum ButtonPadding {
        Default,
        Small,
        Big;

        private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        /**
         * Returns the list of all constants, built once when the enum loads.
         */
        public static EnumEntries getEntries() {
            return entries;
        }
    }

    public static enum Type {
        Primary,
        Secondary;

        private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }

    public ObservableField label;

    public ObservableField hint;
    public ButtonPadding padding;
    public boolean loading;

    public ObservableField text;

    public Function1 action;

    public View.OnClickListener clickListener;

    /**
     * text must be non-null; action and clickListener may be null, which makes the matching tap
     * path do nothing.
     */
    public DPUIButton(ObservableField text, Function1 action, View.OnClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.action = action;
        this.clickListener = clickListener;
        this.label = new ObservableField("");
        this.hint = new ObservableField("");
        this.padding = ButtonPadding.Default;
    }

    // The form the card providers use: the button's text and the function its tap runs with the card.
    public DPUIButton(ObservableField text, kotlin.jvm.functions.Function1 action) {
        this(text, action, null);
    }

    public final ObservableField getText() {
        return this.text;
    }

    public final void setAction(Function1 action) {
        this.action = action;
    }


    /**
     * Ignores action entirely; with no click listener the click is dropped.
     */
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }

    }

    public final ObservableField getLabel() {
        return this.label;
    }

    public final void setLabel(ObservableField label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    /**
     * Passes the card to the action function; with no action set nothing runs, but a null card is
     * still rejected first.
     */
    public final void invokeAction(BaseChipCard cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        if (this.action != null) {
            this.action.invoke(cardModel);
        }

    }

    public final ObservableField getHint() {
        return this.hint;
    }

    public final ButtonPadding getPadding() {
        return this.padding;
    }

    public final boolean isLoading() {
        return this.loading;
    }


    /**
     * The bits of defaults choose which arguments are replaced: bit 1 gives a fresh empty text
     * field, bit 2 a null action, and bit 4 a null click listener.
     */
    public DPUIButton(ObservableField observableField, Function1 actionHandler, View.OnClickListener onClickListener, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaults & 1) != 0 ? new ObservableField("") : observableField, (defaults & 2) != 0 ? null : actionHandler, (defaults & 4) != 0 ? null : onClickListener);
    }
}
