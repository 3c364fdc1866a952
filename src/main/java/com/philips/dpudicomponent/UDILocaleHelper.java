/*
 * Checks locale tags against fixed lists and resolves a country's locale. matchLocale rates a tag
 * as an exact entry of supportedLocales, as a language-only match through supportedLanguages, or
 * as unsupported. isPreferredLocale tests membership in preferredLocales. UDICountryLocales maps
 * country codes, by enum name, to extra accepted locales and a default, and findLocale picks
 * between them. All lists are static and built once when the class loads, and matching is exact
 * and case-sensitive.
 */
package com.philips.dpudicomponent;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UDILocaleHelper {

    /**
     * Every entry here also appears in supportedLocales, so a preferred tag always rates
     * EXACT_MATCH.
     */
    public static final String[] preferredLocales = {"nl-NL", "nl-BE", "fr-BE", "de-DE", "de-AT", "de-CH", "it-IT", "es-ES", "pt-PT", "el-GR"};

    public static final UDILocaleHelper INSTANCE;

    /**
     * Full language-region tags for EXACT_MATCH. They are compared with contains, so order does
     * not matter.
     */
    public static final ArrayList<String> supportedLocales;

    /**
     * Primary subtags used for the fallback match. "in" is absent although "in-ID" is a supported
     * locale, so a tag such as "in-XX" is UNSUPPORTED.
     */
    public static final ArrayList<String> supportedLanguages;

    public enum UDILocaleMatchType {
        EXACT_MATCH,
        LANGUAGE_MATCH,
        UNSUPPORTED;

    }

    static {
        UDILocaleHelper localeHelper = new UDILocaleHelper();
        INSTANCE = localeHelper;
        supportedLocales = CollectionsKt.arrayListOf("ar-AE", "ar-BH", "ar-EG", "ar-IQ", "ar-JO", "ar-KW", "ar-LB", "ar-OM", "ar-QA", "ar-SA", "bg-BG", "cs-CZ", "da-DK", "de-AT", "de-CH", "de-DE", "el-GR", "en-AE", "en-AU", "en-BH", "en-CA", "en-EG", "en-GB", "en-GH", "en-HK", "en-ID", "en-IE", "en-IN", "en-IQ", "en-JO", "en-KE", "en-KW", "en-LB", "en-MY", "en-NG", "en-NL", "en-NZ", "en-OM", "en-PH", "en-PK", "en-QA", "en-SA", "en-SG", "en-US", "en-ZA", "es-AR", "es-CL", "es-CO", "es-ES", "es-MX", "es-PA", "es-PE", "es-UY", "et-EE", "fi-FI", "fr-BE", "fr-CA", "fr-CH", "fr-FR", "hr-HR", "hu-HU", "id-ID", "it-IT", "ja-JP", "ko-KR", "lt-LT", "lv-LV", "nl-BE", "nl-NL", "no-NO", "pl-PL", "pt-BR", "pt-PT", "ro-RO", "ru-RU", "ru-UA", "sk-SK", "sl-SI", "sr-RS", "sv-SE", "th-TH", "tr-TR", "uk-UA", "vi-VN", "zh-HK", "zh-TW", "in-ID");
        supportedLanguages = CollectionsKt.arrayListOf("ar", "bg", "cs", "da", "de", "de", "de", "el", "en", "es", "et", "fi", "fr", "hr", "hu", "id", "it", "ja", "ko", "lt", "lv", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tr", "uk", "vi", "zh");
    }

    public final UDILocaleMatchType matchLocale(String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        UDILocaleMatchType type = UDILocaleMatchType.UNSUPPORTED;
        // Example: "nl-NL" is listed, which gives EXACT_MATCH.
        if (supportedLocales.contains(locale)) {
            type = UDILocaleMatchType.EXACT_MATCH;
        } else if (!supportedLocales.contains(locale) && supportedLanguages.contains(StringsKt.split(locale, new String[]{"-"}, false, 0).get(0))) {
            type = UDILocaleMatchType.LANGUAGE_MATCH;
        }
        return type;
    }

    public final boolean isPreferredLocale(String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Uses exact string comparison, so "nl-nl" or "nl_NL" is not preferred.
        return ArraysKt.contains(preferredLocales, locale);
    }

    public enum UDICountryLocales {
        /**
         * AA's default is the empty string. findLocale("en-AA", "AA") returns "en-AA", while any
         * other locale for AA returns the same result as an unknown country.
         */
        AA(CollectionsKt.arrayListOf("en-AA"), ""),
        /**
         * Mask 1 swaps the null list for an empty one, so getSupportedCombinations is never null
         * for these constants and only defaultLocale can be returned.
         */
        AD(null, "es-ES", 1, null),
        AE(CollectionsKt.arrayListOf("ar-AE"), "en-AE"),
        AR(null, "es-AR", 1, null),
        AT(null, "de-AT", 1, null),
        AU(null, "en-AU", 1, null),
        BE(CollectionsKt.arrayListOf("fr-BE"), "nl-BE"),
        BG(null, "bg-BG", 1, null),
        BH(CollectionsKt.arrayListOf("ar-BH"), "en-BH"),
        BR(null, "pt-BR", 1, null),
        CA(CollectionsKt.arrayListOf("fr-CA"), "en-CA"),
        CH(CollectionsKt.arrayListOf("fr-CH"), "de-CH"),
        CL(null, "es-CL", 1, null),
        /**
         * Some defaults, such as zh-CN here, are not in supportedLocales. findLocale does not
         * check this, and matchLocale rates zh-CN as LANGUAGE_MATCH.
         */
        CN(null, "zh-CN", 1, null),
        CO(null, "es-CO", 1, null),
        CY(null, "el-GR", 1, null),
        CZ(null, "cs-CZ", 1, null),
        DE(null, "de-DE", 1, null),
        DK(null, "da-DK", 1, null),
        EE(null, "et-EE", 1, null),
        EG(CollectionsKt.arrayListOf("ar-EG"), "en-EG"),
        ES(null, "es-ES", 1, null),
        FI(null, "fi-FI", 1, null),
        FR(null, "fr-FR", 1, null),
        GB(null, "en-GB", 1, null),
        GH(null, "en-GH", 1, null),
        GI(null, "es-ES", 1, null),
        GR(null, "el-GR", 1, null),
        HK(CollectionsKt.arrayListOf("en-HK"), "zh-HK"),
        HR(null, "hr-HR", 1, null),
        HU(null, "hu-HU", 1, null),
        ID(CollectionsKt.arrayListOf("en-ID"), "id-ID"),
        IE(null, "en-IE", 1, null),
        IL(null, "he-IL", 1, null),
        IN(null, "en-IN", 1, null),
        IQ(CollectionsKt.arrayListOf("en-IQ"), "ar-IQ"),
        IT(null, "it-IT", 1, null),
        JO(CollectionsKt.arrayListOf("en-JO"), "ar-JO"),
        JP(null, "ja-JP", 1, null),
        KE(null, "en-KE", 1, null),
        KR(null, "ko-KR", 1, null),
        KW(CollectionsKt.arrayListOf("ar-KW"), "en-KW"),
        LB(CollectionsKt.arrayListOf("en-LB"), "ar-LB"),
        LI(null, "de-CH", 1, null),
        LT(null, "lt-LT", 1, null),
        LU(null, "fr-BE", 1, null),
        LV(null, "lv-LV", 1, null),
        MT(null, "it-IT", 1, null),
        MX(null, "es-MX", 1, null),
        MY(null, "en-MY", 1, null),
        NG(null, "en-NG", 1, null),
        NL(CollectionsKt.arrayListOf("en-NL"), "nl-NL"),
        NO(null, "no-NO", 1, null),
        NZ(null, "en-NZ", 1, null),
        OM(CollectionsKt.arrayListOf("ar-OM"), "en-OM"),
        PA(null, "es-PA", 1, null),
        PE(null, "es-PE", 1, null),
        PH(null, "en-PH", 1, null),
        PK(null, "en-PK", 1, null),
        PL(null, "pl-PL", 1, null),
        PT(null, "pt-PT", 1, null),
        QA(CollectionsKt.arrayListOf("ar-QA"), "en-QA"),
        RO(null, "ro-RO", 1, null),
        RS(null, "sr-RS", 1, null),
        RU(null, "ru-RU", 1, null),
        RW(null, "ar-RW", 1, null),
        SA(CollectionsKt.arrayListOf("en-SA"), "ar-SA"),
        SE(null, "sv-SE", 1, null),
        SG(null, "en-SG", 1, null),
        SI(null, "sl-SI", 1, null),
        SK(null, "sk-SK", 1, null),
        SM(null, "it-IT", 1, null),
        TH(null, "th-TH", 1, null),
        TR(null, "tr-TR", 1, null),
        TW(null, "zh-TW", 1, null),
        UA(CollectionsKt.arrayListOf("ru-UA"), "uk-UA"),
        US(null, "en-US", 1, null),
        UY(null, "es-UY", 1, null),
        VA(null, "it-IT", 1, null),
        VE(null, "es-VE", 1, null),
        VN(null, "vi-VN", 1, null),
        ZA(null, "en-ZA", 1, null);

        public static final Companion Companion = new Companion(null);

        /**
         * Extra locales the country accepts besides its default; findLocale returns one of these
         * only when it equals the requested tag.
         */
        private final ArrayList<String> supportedCombinations;

        private final String defaultLocale;

        public static final class Companion {
            public Companion() {}

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public final String findLocale(String locale, String crmCountry) {
                Intrinsics.checkNotNullParameter(locale, "locale");
                Intrinsics.checkNotNullParameter(crmCountry, "crmCountry");
                UDICountryLocales[] countryLocales = UDICountryLocales.values();
                // Enum names are unique, so this list holds at most one entry. The lookup compares
                // the raw name, so "be" does not match BE.
                ArrayList<UDICountryLocales> matches = new ArrayList<>();
                for (UDICountryLocales it : countryLocales) {
                    if (Intrinsics.areEqual(it.name(), crmCountry)) {
                        matches.add(it);
                    }
                }
                if (!matches.isEmpty()) {
                    UDICountryLocales udiCountryLocale = matches.get(0);
                    int localeIndex = udiCountryLocale.getSupportedCombinations().indexOf(locale);
                    // Example: ("fr-BE", "BE") returns "fr-BE", and ("en-GB", "BE") falls back to
                    // "nl-BE". ("de-DE", "DE") returns "de-DE" only because it is DE's default.
                    return localeIndex != -1 ? udiCountryLocale.getSupportedCombinations().get(localeIndex) : udiCountryLocale.getDefaultLocale();
                }
                // An unknown country yields the empty string rather than null.
                return "";
            }
        }

        public static String findLocale(String locale, String crmCountry) {
            return Companion.findLocale(locale, crmCountry);
        }

        UDICountryLocales(ArrayList<String> supportedCombinations, String defaultLocale) {
            this.supportedCombinations = supportedCombinations;
            this.defaultLocale = defaultLocale;
        }

        public final String getDefaultLocale() {
            return this.defaultLocale;
        }

        public final ArrayList<String> getSupportedCombinations() {
            return this.supportedCombinations;
        }

        UDICountryLocales(ArrayList arrayList, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1 and 2 default the list to a new empty ArrayList and the locale to the empty
            // string, so each constant gets its own list.
            this((i2 & 1) != 0 ? new ArrayList() : arrayList, (i2 & 2) != 0 ? "" : str);
        }
    }
}
