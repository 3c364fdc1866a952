/*
 * Holds six values for a video item: a display mode, call-to-action text, click URL, headline,
 * body text and an integer palette, with value equality over all six. The nested Mode enum pairs
 * each layout constant with a text label. Its companion looks modes up from strings, ignoring
 * case, and falls back to Grid. The constructor and setters reject null for the five object
 * fields; palette is a public field with no accessor.
 */
package com.philips.uicomponent.utils.gam;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

public final class VideoDataModel {

    /**
     * Each constant carries a label that the companion's lookups compare against, ignoring case.
     */
    public enum Mode {
        Grid("Grid"),
        Carousel("Carousel");

        private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        /**
         * Shared lookup helpers, reached as Mode.Companion.
         */
        public static final ModeCompanion Companion = new ModeCompanion(null);

        public final static class ModeCompanion {
            /**
             * The marker argument is ignored; this constructor just delegates to the no-argument
             * one.
             */
            public ModeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            public ModeCompanion() {}

            public final Mode getDefaultMode() { return Grid; }

            /**
             * Returns the first constant whose label matches mode, ignoring case, so "carousel"
             * gives Carousel; unmatched text such as "list" gives Grid, never null.
             */
            public final Mode fromString(String mode) {
                Intrinsics.checkNotNullParameter(mode, "mode");
                for (Mode item : Mode.values()) {
                    if (StringsKt.equals(item.getMode(), mode, true)) {
                        return item;
                    }
                }
                return getDefaultMode();
            }

            /**
             * Uses the same case-insensitive match as fromString but only reports whether it hit;
             * a null value matches no label, since every label is non-null, and returns false.
             */
            public final boolean isValid(String value) {
                for (Mode item : Mode.values()) {
                    if (StringsKt.equals(item.getMode(), value, true)) {
                        return true;
                    }
                }
                return false;
            }


        }

        private Mode(String mode) {
            this.mode = mode;
        }


        private final String mode;

        public static EnumEntries getEntries() {
            return entries;
        }

        public final String getMode() {
            return this.mode;
        }

    }

    public VideoDataModel.Mode mode;


    public String expCallToAction;


    public String expClickURL;


    public String headline;


    public String text;

    public int palette;

    public VideoDataModel(int palette, Mode mode, String expCallToAction, String expClickURL, String headline, String text) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(expCallToAction, "expCallToAction");
        Intrinsics.checkNotNullParameter(expClickURL, "expClickURL");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(text, "text");
        this.palette = palette;
        this.mode = mode;
        this.expCallToAction = expCallToAction;
        this.expClickURL = expClickURL;
        this.headline = headline;
        this.text = text;
    }


    public final Mode getMode2() {
        return this.mode;
    }

    public final void setMode(Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    public final String getExpCallToAction() {
        return this.expCallToAction;
    }

    public final void setExpCallToAction(String expCallToAction) {
        Intrinsics.checkNotNullParameter(expCallToAction, "<set-?>");
        this.expCallToAction = expCallToAction;
    }

    public final String getExpClickURL() {
        return this.expClickURL;
    }

    public final void setExpClickURL(String expClickURL) {
        Intrinsics.checkNotNullParameter(expClickURL, "<set-?>");
        this.expClickURL = expClickURL;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final void setHeadline(String headline) {
        Intrinsics.checkNotNullParameter(headline, "<set-?>");
        this.headline = headline;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    @Override
    public String toString() {
        return "VideoDataModel(palette=" + this.palette + ", mode=" + this.mode + ", expCallToAction=" + this.expCallToAction + ", expClickURL=" + this.expClickURL + ", headline=" + this.headline + ", text=" + this.text + ")";
    }

    /**
     * Combines the six fields in declaration order with the multiply-by-31 scheme, so models that
     * are equal hash alike; it relies on the five object fields being non-null, as the constructor
     * and setters enforce.
     */
    @Override
    public int hashCode() {
        return (((((Integer.hashCode(this.palette) * 31 + this.mode.hashCode()) * 31 + this.expCallToAction.hashCode()) * 31 + this.expClickURL.hashCode()) * 31 + this.headline.hashCode()) * 31 + this.text.hashCode());
    }

    /**
     * The same instance is equal at once; otherwise other must be a VideoDataModel with equal
     * palette, the same mode constant by identity, and the four strings equal by null-safe
     * comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoDataModel) {
                VideoDataModel model = (VideoDataModel) other;
                if (this.palette != model.palette) {
                    return false;
                }

                if (this.mode != model.mode) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.expCallToAction, model.expCallToAction)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.expClickURL, model.expClickURL)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.headline, model.headline)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.text, model.text)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
