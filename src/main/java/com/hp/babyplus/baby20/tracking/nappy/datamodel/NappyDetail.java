/*
 * Maps each nappy detail to two forms: the string stored in the database and a string resource for
 * the label shown to the user. The nested lookup converts in both directions. fromLocalizedName
 * turns a shown label back into a constant by resolving every resource through the Context.
 * getLocalizedLabel turns a stored value into a shown label. Both walk values() in declaration
 * order, compare ignoring case, return the first match and fall back to NONE when nothing matches.
 */
package com.hp.babyplus.baby20.tracking.nappy.datamodel;

import android.content.Context;

import com.hp.babyapp.R;

import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NappyDetail {
    NONE("None", R.string.None),
    LIGHT("Light", R.string.Light),
    MEDIUM("Medium", R.string.Medium),
    FULL("Full", R.string.Full),
    DIARRHOEA("Diarrhoea", R.string.Diarrhoea),
    SOFT("Soft", R.string.Soft), LOOSE("Loose", R.string.Loose),
    SEEDY("Seedy", R.string.Seedy),
    THICK("Thick", R.string.Thick),
    STICKY("Sticky", R.string.Sticky),
    HARD("Hard", R.string.Hard);

    /**
     * Built once from values() when the class loads and returned unchanged by getEntries, so
     * callers get the constants in declaration order without the fresh array values() creates on
     * each call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * The persisted form; getLocalizedLabel matches stored text against it ignoring case, so
     * "light" and "LIGHT" both resolve to LIGHT.
     */
    private final String databaseValue;
    /**
     * Resource id of the shown label; it is resolved through a Context each time it is needed, so
     * the text follows the current locale.
     */
    private final int stringResID;

    NappyDetail(String databaseValue, int stringResID) {
        this.databaseValue = databaseValue;
        this.stringResID = stringResID;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDatabaseValue() {
        return databaseValue;
    }

    public final int getStringResID() {
        return stringResID;
    }

    /**
     * Shared lookup instance; it holds no state, so one instance serves every caller.
     */
    public static final NappyDetailLookup Companion = new NappyDetailLookup(null);

    public static final class NappyDetailLookup {
        public NappyDetailLookup(DefaultConstructorMarker marker) {
            this();
        }

        public NappyDetailLookup() {}

        /**
         * Matches the input against the resolved resource text, not databaseValue, so the result
         * depends on the current locale. If LIGHT's resource resolves to "Light", the input
         * "light" returns LIGHT. If two resources resolve to the same text, the earlier constant
         * wins.
         */
        public final NappyDetail fromLocalizedName(Context context, String nappyDetail) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(nappyDetail, "nappyDetail");
            for (NappyDetail nappyDetailType : NappyDetail.values()) {
                if (StringsKt.equals(nappyDetail, context.getString(nappyDetailType.getStringResID()), true)) {
                    return nappyDetailType;
                }
            }
            // Unmatched text, including an empty string, yields NONE rather than null, so a caller
            // cannot tell a real "None" label from an unknown one.
            return NappyDetail.NONE;
        }

        /**
         * Converts a stored database value to the localized nappy detail label
         *
         * @param context Context
         * @param nappyDetail Stored database value
         * @return Localized label, or the label of NONE when no value matches
         */
        public final String getLocalizedLabel(Context context, String nappyDetail) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(nappyDetail, "nappyDetail");

            // Compares against databaseValue, not the localized text, so stored values read back
            // the same whatever the current locale.
            for (NappyDetail nappyDetailType : NappyDetail.values()) {
                if (StringsKt.equals(nappyDetail, nappyDetailType.getDatabaseValue(), true)) {
                    String localizedDetailString = context.getString(nappyDetailType.getStringResID());
                    Intrinsics.checkNotNullExpressionValue(localizedDetailString, "getString(...)");
                    return localizedDetailString;
                }
            }
            // An unknown stored value shows NONE's label instead of failing.
            String localizedDetailString = context.getString(NappyDetail.NONE.getStringResID());
            Intrinsics.checkNotNullExpressionValue(localizedDetailString, "getString(...)");
            return localizedDetailString;
        }
    }
}
