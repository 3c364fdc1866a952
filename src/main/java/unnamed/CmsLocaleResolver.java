/*
 * Picks a content locale code from the system default locale and the dependency's supported list
 * (getMilestones). It special-cases en-GB and Indonesian, then tries an exact match and then a
 * case-insensitive one, and falls back to "en". The first resolution per preferences store is
 * reported as an event with matchType, which resolveLocale updates as instance state. Any
 * exception goes to the dependency's error callback, and "en" is returned.
 */
package unnamed;

import android.text.TextUtils;

import com.hp.babyplus.injections.ICMSDependency;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public class CmsLocaleResolver {
    public ICMSDependency dependency;

    public String matchType;

    public CmsLocaleResolver(ICMSDependency iCMSDependency) {
        Intrinsics.checkNotNullParameter(iCMSDependency, "iCMSDependency");
        this.dependency = iCMSDependency;
        this.matchType = "Exact";
    }

    public final String resolveLocale() {
        try {
            Locale systemLocale = Locale.getDefault();
            String language = systemLocale.getLanguage();
            String country = systemLocale.getCountry();

            String bestMatchingLanguage;

            // This is a substring test on "en-GB", so for example language "en" with country "GB"
            // resolves to "en-GB".
            if (!TextUtils.isEmpty(country) && StringsKt.contains("en-GB", country, false) && StringsKt.contains("en-GB", language, false)) {
                bestMatchingLanguage = "en-GB";
            } else if (Intrinsics.areEqual(language, "in") || StringsKt.contains(systemLocale.toString(), "in_ID", false) || Intrinsics.areEqual(systemLocale.toString(), "in_ID") ) {
                bestMatchingLanguage = "id";
            } else if (this.dependency.getMilestones().contains(language)) {
                this.matchType = "Exact";
                bestMatchingLanguage = language;
            } else {
                // Fall back to English unless a supported locale matches the language ignoring case
                bestMatchingLanguage = "en";
                // The loop does not stop early, so the last case-insensitive hit wins. For
                // example, language "pt" against an entry "PT" yields "PT" with matchType
                // "Approximate".
                for( String locales : (List<String>) this.dependency.getMilestones() ) {
                    if ( StringsKt.equals( locales , language , true) ) {
                        this.matchType = "Approximate";
                        bestMatchingLanguage = locales;
                    }
                }
            }

            // The match type is reported only once
            if ( !this.dependency.getPreferences().getBoolean( "LANGUAGE_MATCH_TYPE" , false ) ) {
                // The flag is saved before tracking, so a failure in trackEvent still prevents a
                // repeat report.
                this.dependency.getPreferences().edit().putBoolean( "LANGUAGE_MATCH_TYPE" , true ).apply();

                EventTracker cMSService = this.dependency.getEventTracker();
                String str = this.matchType;
                Intrinsics.checkNotNull(bestMatchingLanguage);
                Intrinsics.checkNotNull(language);
                Intrinsics.checkNotNull(country);
                cMSService.trackEvent("Performance","Locale Resolved","LANGUAGE_MATCH_TYPE",str,"Language Resolved", bestMatchingLanguage,"System Language", language,"System Country", country);
            }

            Intrinsics.checkNotNull(bestMatchingLanguage);
            return bestMatchingLanguage;

        } catch (Exception exception) {
            try {
                this.dependency.getErrorCallback().onError("while getCMSLocale", exception);
            } catch (Exception e) {
                // empty
            }
            // Returned after any exception in resolution, even if the error callback itself fails.
            return "en";
        }
    }
}
