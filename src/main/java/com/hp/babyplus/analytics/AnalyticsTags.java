/*
 * Turns screen names into analytics category labels and supplies the text values for data-change
 * events. Callers reach the mapping through the shared instance field. tagForScreen switches on
 * the name's hash code to jump to a candidate case, then confirms it with an exact equals check,
 * so a matching hash alone never picks a category. DataAction pairs each kind of data edit with
 * the string sent to analytics. Neither part keeps mutable state, so calls need no particular
 * order.
 */
package com.hp.babyplus.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;

/**
 * Holds only a static field and nested types, so it serves as a namespace and needs no instance of
 * its own.
 */
public abstract class AnalyticsTags {

    /**
     * Created once when the class loads and shared by every caller; the mapper has no fields, so
     * concurrent calls cannot interfere with each other.
     */
    public static final ScreenTagMapper instance = new ScreenTagMapper(null);

    public static final class ScreenTagMapper {
        /**
         * Builds a mapper with no state; every mapper behaves identically, so the shared instance
         * is enough.
         */
        public ScreenTagMapper() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor; this is the form the
         * static instance field uses.
         */
        public ScreenTagMapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Maps a screen name to its analytics category, "Other" when unknown. */
        public final String tagForScreen(String screenName) {
            String str;
            // Rejects a null name with an exception before any hashing, so the switch below always
            // has a real string.
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            // Dispatches on String.hashCode and then compares the full text, e.g. "FAQ" gives
            // 70*961 + 65*31 + 81 = 69366, which reaches the FAQ case, where equals confirms it
            // and returns "Support".
            switch (screenName.hashCode()) {
                case -2137395588:
                    // Every case repeats the exact comparison, because a different string can
                    // share this hash; such a string returns "Other" instead of borrowing this
                    // category.
                    return screenName.equals("Health") ? "Tracking" : "Other";
                case -1818600510:
                    return screenName.equals("Signin") ? "Onboarding" : "Other";
                case -1812642460:
                    return screenName.equals("Sounds") ? "Media" : "Other";
                case -1807182982:
                    return screenName.equals("Survey") ? "Popup" : "Other";
                case -1805551385:
                    // Matching is by whole name, not prefix: "Expanded Carousel" is Articles while
                    // "Expanded Story" and "Expanded Video" below are Advert.
                    return screenName.equals("Expanded Carousel") ? "Articles" : "Other";
                case -1764441008:
                    return screenName.equals("Special Thanks") ? "Support" : "Other";
                case -1601680262:
                    return screenName.equals("Credits") ? "Support" : "Other";
                case -1539415818:
                    str = "Relogin";
                    break;
                case -1474772794:
                    return screenName.equals("Yearbook") ? "Tracking" : "Other";
                case -1395042733:
                    return screenName.equals("Moments") ? "Tracking" : "Other";
                case -1140610849:
                    return screenName.equals("Breastfeeding Notifications") ? "Popup" : "Other";
                case -1069410038:
                    return screenName.equals("Privacy Policy") ? "Support" : "Other";
                case -959385309:
                    return screenName.equals("Milestones") ? "Tracking" : "Other";
                case -777354870:
                    return screenName.equals("Already Migrated User") ? "Popup" : "Other";
                case -761546679:
                    return screenName.equals("Today Child Selection") ? "Navigation" : "Other";
                case -674545145:
                    return screenName.equals("Mum's Weight") ? "Tracking" : "Other";
                case -669913502:
                    return screenName.equals("Push Notifications") ? "Popup" : "Other";
                case -658498292:
                    return screenName.equals("Information") ? "Support" : "Other";
                case -625569085:
                    return screenName.equals("Register") ? "Onboarding" : "Other";
                case -581293394:
                    return screenName.equals("Session Lost") ? "Navigation" : "Other";
                case -454621595:
                    return screenName.equals("Child Profile") ? "Profile" : "Other";
                case -452914469:
                    return screenName.equals("Baby Detail") ? "Onboarding" : "Other";
                case -377844457:
                    return screenName.equals("Update Your Account") ? "Popup" : "Other";
                case -252897267:
                    return screenName.equals("Activities") ? "Articles" : "Other";
                case 69366:
                    return screenName.equals("FAQ") ? "Support" : "Other";
                case 2073538:
                    return screenName.equals("Blog") ? "Articles" : "Other";
                case 2394495:
                    return screenName.equals("Menu") ? "Navigation" : "Other";
                case 66024355:
                    return screenName.equals("Diary") ? "Tracking" : "Other";
                case 75035590:
                    return screenName.equals("Nappy") ? "Tracking" : "Other";
                case 80305734:
                    return screenName.equals("User Detail") ? "Onboarding" : "Other";
                case 80685416:
                    return screenName.equals("Teeth") ? "Tracking" : "Other";
                case 80981793:
                    return screenName.equals("Today") ? "Navigation" : "Other";
                case 82650203:
                    str = "Video";
                    break;
                case 221733165:
                    return screenName.equals("Questions") ? "Tracking" : "Other";
                case 258520778:
                    return screenName.equals("Medical Disclaimer") ? "Popup" : "Other";
                case 299373759:
                    return screenName.equals("Privacy Policy Update") ? "Support" : "Other";
                case 688651620:
                    return screenName.equals("Feeding") ? "Tracking" : "Other";
                case 738014860:
                    return screenName.equals("Reset Password") ? "Onboarding" : "Other";
                case 788014828:
                    return screenName.equals("Tell A Friend") ? "Sharing" : "Other";
                case 945954935:
                    return screenName.equals("Terms of Use") ? "Support" : "Other";
                case 973432526:
                    return screenName.equals("Expanded Story") ? "Advert" : "Other";
                case 975864404:
                    return screenName.equals("Expanded Video") ? "Advert" : "Other";
                case 1059806138:
                    return screenName.equals("Face A Day") ? "Tracking" : "Other";
                case 1355227529:
                    return screenName.equals("Profile") ? "Profile" : "Other";
                case 1443054875:
                    return screenName.equals("Development") ? "Articles" : "Other";
                case 1499275331:
                    return screenName.equals("Settings") ? "Profile" : "Other";
                case 1612501495:
                    return screenName.equals("Landing") ? "Onboarding" : "Other";
                case 1641197403:
                    return screenName.equals("Soothing") ? "Tracking" : "Other";
                case 1657208047:
                    return screenName.equals("Cloud Consent") ? "Popup" : "Other";
                case 1670152074:
                    return screenName.equals("Hard Forced Upgrade") ? "Popup" : "Other";
                case 1683946577:
                    return screenName.equals("About Us") ? "Profile" : "Other";
                case 1684106452:
                    return screenName.equals("Appointments") ? "Tracking" : "Other";
                case 1815593736:
                    str = "Browser";
                    break;
                case 1945422964:
                    return screenName.equals("Schedule Actions") ? "Navigation" : "Other";
                case 2141375975:
                    return screenName.equals("Growth") ? "Tracking" : "Other";
                case 2143949079:
                    return screenName.equals("Guides") ? "Articles" : "Other";
                // Any hash not listed lands here, including case or spacing variants such as "faq"
                // or "FAQ ", since String.hashCode is exact and case-sensitive.
                default:
                    return "Other";
            }
            screenName.equals(str);
            return "Other";
        }
    }

    /**
     * Each constant carries the label reported for a change to user data; the constant name and
     * the label need not match.
     */
    public enum DataAction {
        ADDED("Added"),
        /**
         * Reported as "Removed", not "Deleted", so analytics consumers see the label text rather
         * than the constant name.
         */
        DELETED("Removed"),
        EDITED("Edited");
        
        /**
         * Built once from values() when the enum initialises, so it lists the constants in
         * declaration order: ADDED, DELETED, EDITED.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        /**
         * Fixed per constant by the constructor and never reassigned.
         */
        private final String analyticsValue;

        DataAction(String str) {
            this.analyticsValue = str;
        }

        /**
         * Returns the list prepared at initialisation rather than building a new one on each call.
         */
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        /**
         * Gives the label passed to the constructor, e.g. EDITED yields "Edited".
         */
        public final String getAnalyticsValue() {
            return this.analyticsValue;
        }
    }
}
