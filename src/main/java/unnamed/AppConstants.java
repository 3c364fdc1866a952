/*
 * Holds the app's shared constants, each as a public static field and through static getters that
 * return that same value or object: storage paths and file names, locale and language lists,
 * argument and preference keys, unit names and closed numeric ranges. Two methods do real work:
 * isSupportedLocale checks a locale string against a fixed list, and resolveMode maps a mode
 * number plus a locale to 0, 1 or 2, which localeIndex and localizedIndex reuse. Several range
 * getters with unit names return the same range objects as the plain getters, so changing one
 * field changes every getter built on it.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Declared abstract and holding only static members, so it is used without ever creating an
 * instance.
 */
public abstract class AppConstants {
    public final static String DATABASE_DIR = "database";
    /**
     * Evaluates to "database/cloud_temp"; because it is built from DATABASE_DIR, renaming that
     * directory moves this one too, and getUncompressedDatabaseDir returns this same path.
     */
    public final static String CLOUD_TEMP_DIR = DATABASE_DIR + "/cloud_temp";
    public static final String DATABASE_FILE_NAME = "hpbaby_v1.0.sqlite";
    public static final String DEFAULT_LOCALE = "en_US";
    /**
     * 0 is also resolveMode's fallback result and the value of getMetricUnitKey and
     * defaultLengthIndex, so changing it shifts all three.
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * isSupportedLocale matches these entries against Locale.toString output by exact,
     * case-sensitive equality, so they need the underscore form such as "en_US"; the list from
     * arrayListOf is mutable and shared, so adding or removing an entry changes every later check.
     */
    public final static ArrayList SUPPORTED_LOCALES = CollectionsKt.arrayListOf(new String[]{DEFAULT_LOCALE, "my_MM", "en_LR"});
    /**
     * Bare language codes with no region part; getSupportedLanguages hands out this same mutable
     * list, not a copy.
     */
    public final static ArrayList SUPPORTED_LANGUAGES = CollectionsKt.arrayListOf(new String[]{"cs", "da", "de", "en", "es", "fi", "fr", "in", "it", "ja", "ko", "nb", "nl", "pl", "pt", "ro", "ru", "sv", "tr"});
    public final static int UNIT_CODE_ONE = 1;
    public final static int UNIT_CODE_TWO = 2;
    public final static int UNIT_CODE_THREE = 3;
    public final static int UNIT_CODE_FIVE = 5;
    public final static int UNIT_CODE_SIX = 6;
    public static String ASSET_HTML_PATTERN = "file:///android_asset/HTML_%s/%s.html";
    public static String CREDITS_URL = "https://info.vendor.example/CreditsBabyAndroid";
    public static final String BABY_APP_URL = "https://www.publisher.example/baby/baby-app/";
    public static final String USER_DB_NAME = "UserDB";
    public static final String USER_TABLE_NAME = "user";
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * The _ALT values equal MODE_TWO and MODE_ONE, so the values resolveMode returns compare equal
     * to the plain constants.
     */
    public static final int MODE_TWO_ALT = 2;
    public static final int MODE_ONE_ALT = 1;
    public static final String COLOR_GREEN = "green";
    public static final String COLOR_BLUE = "blue";
    public static final String COLOR_PINK = "pink";
    public static final String THEME_AUTO = "auto";
    public static final String THEME_KEY = "Theme";
    public static final String IMAGE_KEY = "image";
    public static final String RATIO_FREE_KEY = "ratioFree";
    public static final String LANDSCAPE_ONLY_KEY = "landscapeOnly";
    public static final String CROP_OVERLAY_STYLE_KEY = "cropOverlayStyle";
    public static final String CROP_MODE_KEY = "cropMode";
    public static final String FILE_PATH_KEY = "filePath";
    public static final String FREE_STYLE_CROP_KEY = "freeStyleCrop";
    public static final String CROP_CIRCLE = "Circle";
    public static final String CROP_SQUARE = "Square";
    public static final String IMAGE_BYTE_ARRAY_KEY = "imageByteArray";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
    /**
     * All ranges below are closed and include both bounds, so ZOOM_RANGE contains 1.0 and 400.0
     * but not 0.99 or 400.01, and NaN is in none of them.
     */
    public static final ClosedFloatingPointRange ZOOM_RANGE = RangesKt.rangeTo(1.0, 400.0);
    public static final ClosedFloatingPointRange MIN_SCALE_RANGE = RangesKt.rangeTo(0.04, 13.5);
    public static final ClosedFloatingPointRange MAX_SCALE_RANGE = RangesKt.rangeTo(0.04, 14.0);
    public static final ClosedFloatingPointRange FONT_WEIGHT_RANGE = RangesKt.rangeTo(15.0, 700.0);
    public static final ClosedFloatingPointRange LETTER_SPACING_RANGE = RangesKt.rangeTo(0.5, 24.7);
    public static final ClosedFloatingPointRange SIZE_WEIGHT_RANGE = RangesKt.rangeTo(14.18, 700.25);
    public static final ClosedFloatingPointRange HEIGHT_RANGE = RangesKt.rangeTo(33.0, 41.0);
    public static final ClosedFloatingPointRange WIDTH_RANGE = RangesKt.rangeTo(91.4, 105.8);
    /**
     * A range from 0.0 to 0.0 contains only zero; the ZERO_RANGE_ fields are separate objects with
     * the same bounds, so swapping one for another changes nothing about which values pass.
     */
    public static final ClosedFloatingPointRange ZERO_RANGE = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange PERCENT_RANGE = RangesKt.rangeTo(0.0, 99.0);
    public static final ClosedFloatingPointRange MARGIN_RANGE = RangesKt.rangeTo(0.0, 15.0);
    public static final ClosedFloatingPointRange OFFSET_RANGE = RangesKt.rangeTo(0.0, 20.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_Y = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange ALPHA_RANGE = RangesKt.rangeTo(32.0, 255.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_A = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange SIZE_RANGE = RangesKt.rangeTo(70.0, 562.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_C = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange RANGE_D = RangesKt.rangeTo(5.0, 40.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_E = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange HEIGHT_RANGE_F = RangesKt.rangeTo(0.0, 44.0);
    public static final ClosedFloatingPointRange UNIT_RANGE = RangesKt.rangeTo(0.0, 1.0);
    public static final ClosedFloatingPointRange RANGE_H = RangesKt.rangeTo(10.0, 130.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_I = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange RANGE_J = RangesKt.rangeTo(4.0, 51.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_K = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange RANGE_L = RangesKt.rangeTo(10.0, 75.0);
    public static final ClosedFloatingPointRange ZERO_RANGE_M = RangesKt.rangeTo(0.0, 0.0);
    public static final ClosedFloatingPointRange RANGE_N = RangesKt.rangeTo(4.0, 29.0);
    public static final ClosedFloatingPointRange RANGE_O = RangesKt.rangeTo(0.0, 50.0);
    /**
     * Accepts any finite value from zero up but rejects negatives and positive infinity;
     * amountRange returns this object.
     */
    public static final ClosedFloatingPointRange UNBOUNDED_RANGE = RangesKt.rangeTo(0.0, Double.MAX_VALUE);
    public static final double SEVEN = 7.0;
    public static final double TWENTY = 20.0;
    public static final double THREE = 3.0;
    public static final double FIFTY = 50.0;
    public static final double FORTY = 40.0;
    /**
     * Pads to at least two digits: 7 becomes "07", 12 stays "12", and 123 keeps all three digits.
     */
    public static final String DAY_FORMAT = "%02d";
    public static final String TRACKER_TYPE_KEY = "TrackerType";
    public static final String UNIT_CELSIUS = "celsius";
    public static final String UNIT_FAHRENHEIT = "fahrenheit";
    public static final String UNIT_CM = "cm";
    public static final String UNIT_IN = "in";

    public static final ClosedFloatingPointRange getRangeJ() {
        return RANGE_J;
    }

    public static final String getUncompressedDatabaseDir() {
        return CLOUD_TEMP_DIR;
    }

    public static final String getDatabaseDir() {
        return DATABASE_DIR;
    }

    public static final String getImageKey() {
        return IMAGE_KEY;
    }

    public static final String getUnitCm() {
        return UNIT_CM;
    }

    public static final String getUnitIn() {
        return UNIT_IN;
    }

    public static final ClosedFloatingPointRange getZoomRange() {
        return ZOOM_RANGE;
    }

    public static final ClosedFloatingPointRange getMaxScaleRange() {
        return MAX_SCALE_RANGE;
    }

    public static final ClosedFloatingPointRange getMinScaleRange() {
        return MIN_SCALE_RANGE;
    }

    public static final int getModeOne() {
        return MODE_ONE;
    }

    public static final String getDefaultLocale() {
        return DEFAULT_LOCALE;
    }

    public static final ClosedFloatingPointRange getUnboundedRange() {
        return UNBOUNDED_RANGE;
    }

    public static final ClosedFloatingPointRange getZeroRangeA() {
        return ZERO_RANGE_A;
    }

    public static final ClosedFloatingPointRange getZeroRangeC() {
        return ZERO_RANGE_C;
    }

    public static final ClosedFloatingPointRange getZeroRangeE() {
        return ZERO_RANGE_E;
    }

    public static final ClosedFloatingPointRange getAlphaRange() {
        return ALPHA_RANGE;
    }

    public static final ClosedFloatingPointRange getSizeRange() {
        return SIZE_RANGE;
    }

    public static final ClosedFloatingPointRange getRangeD() {
        return RANGE_D;
    }

    public static final ClosedFloatingPointRange getZeroRange() {
        return ZERO_RANGE;
    }

    public static final String getDayFormat() {
        return DAY_FORMAT;
    }

    public static final String getPlayStoreUrl() {
        return PLAY_STORE_URL;
    }

    public static final String getUserDbName() {
        return USER_DB_NAME;
    }

    public static final ArrayList getSupportedLanguages() {
        return SUPPORTED_LANGUAGES;
    }

    public static final ClosedFloatingPointRange getFontWeightRange() {
        return FONT_WEIGHT_RANGE;
    }

    public static final ClosedFloatingPointRange getLetterSpacingRange() {
        return LETTER_SPACING_RANGE;
    }

    public static final ClosedFloatingPointRange getSizeWeightRange() {
        return SIZE_WEIGHT_RANGE;
    }

    public static final int getUnitCodeTwo() {
        return UNIT_CODE_TWO;
    }

    public static final ClosedFloatingPointRange getHeightRange() {
        return HEIGHT_RANGE;
    }

    public static final int getUnitCodeFive() {
        return UNIT_CODE_FIVE;
    }

    public static final ClosedFloatingPointRange getWidthRange() {
        return WIDTH_RANGE;
    }

    public static final int getUnitCodeOne() {
        return UNIT_CODE_ONE;
    }

    public static final int getModeTwo() {
        return MODE_TWO;
    }

    public static final int getUnitCodeSix() {
        return UNIT_CODE_SIX;
    }

    public static final String getUnitCelsius() {
        return UNIT_CELSIUS;
    }

    public static final int getUnitCodeThree() {
        return UNIT_CODE_THREE;
    }

    public static final String getUnitFahrenheit() {
        return UNIT_FAHRENHEIT;
    }

    public static final String getBabyAppUrl() {
        return BABY_APP_URL;
    }

    public static final String getTrackerTypeKey() {
        return TRACKER_TYPE_KEY;
    }

    public static final String getAssetHtmlPattern() {
        return ASSET_HTML_PATTERN;
    }

    public static final int getModeDefault() {
        return MODE_DEFAULT;
    }

    public static final String getCreditsUrl() {
        return CREDITS_URL;
    }

    public static final String getUserTableName() {
        return USER_TABLE_NAME;
    }

    /** The crop screens' argument keys: the photo's path and the free-style crop flag. */
    public static final String getFilePathKey() {
        return FILE_PATH_KEY;
    }

    public static final String getFreeStyleCropKey() {
        return FREE_STYLE_CROP_KEY;
    }

    public static final String getCropModeKey() {
        return CROP_MODE_KEY;
    }

    public static final ClosedFloatingPointRange getZeroRangeY() {
        return ZERO_RANGE_Y;
    }

    public static final String getCropCircle() {
        return CROP_CIRCLE;
    }

    public static final ClosedFloatingPointRange getUnitRange() {
        return UNIT_RANGE;
    }

    public static final String getLandscapeOnlyKey() {
        return LANDSCAPE_ONLY_KEY;
    }

    public static final ClosedFloatingPointRange getOffsetRange() {
        return OFFSET_RANGE;
    }

    public static final String getCropSquare() {
        return CROP_SQUARE;
    }

    public static final double getTwenty() {
        return TWENTY;
    }

    public static final String getCropOverlayStyleKey() {
        return CROP_OVERLAY_STYLE_KEY;
    }

    public static final ClosedFloatingPointRange getMarginRange() {
        return MARGIN_RANGE;
    }

    public static final ClosedFloatingPointRange getPercentRange() {
        return PERCENT_RANGE;
    }

    public static final double getSeven() {
        return SEVEN;
    }

    public static final double getForty() {
        return FORTY;
    }

    public static final ClosedFloatingPointRange getHeightRangeF() {
        return HEIGHT_RANGE_F;
    }

    public static final double getFifty() {
        return FIFTY;
    }

    /**
     * Exact list lookup: "en_US" passes, but "en_us" or "en-US" do not; a null argument throws
     * before the lookup.
     */
    public static boolean isSupportedLocale(String locale){
        Intrinsics.checkNotNullParameter(locale, "locale");
        return SUPPORTED_LOCALES.contains(locale);
    }

    public static final double getThree() {
        return THREE;
    }

    public static final String getDatabaseFileName() {
        return DATABASE_FILE_NAME;
    }

    /**
     * An unsupported locale always yields 0. With a supported locale, modes 0 and 2 give 1, mode 1
     * gives 2, and any other mode, such as 3, gives 0. For example, resolveMode(1, Locale.US)
     * checks "en_US", finds it in the list and returns 2.
     */
    public static int resolveMode(int mode, Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Locale.toString joins language and country with an underscore; a locale that also
        // carries a variant or script gives a longer string that never matches the list.
        String localeName = locale.toString();
        Intrinsics.checkNotNullExpressionValue(localeName, "toString(...)");
        boolean isSupportedLocale = isSupportedLocale(localeName);
        // Mode 2 is folded into the first branch, so it shares mode 0's result of 1.
        boolean mode2 = mode == MODE_TWO && isSupportedLocale;
        if (mode == MODE_DEFAULT && isSupportedLocale || mode2) {
            return MODE_ONE_ALT;
        } else if (mode == MODE_ONE && isSupportedLocale) {
            return MODE_TWO_ALT;
        } else {
            return MODE_DEFAULT;
        }
    }

    public static final ClosedFloatingPointRange getZeroRangeM() {
        return ZERO_RANGE_M;
    }

    public static final ClosedFloatingPointRange getRangeO() {
        return RANGE_O;
    }

    public static final ClosedFloatingPointRange getRangeL() {
        return RANGE_L;
    }

    public static final ClosedFloatingPointRange getRangeN() {
        return RANGE_N;
    }

    public static final ClosedFloatingPointRange getZeroRangeI() {
        return ZERO_RANGE_I;
    }

    public static final ClosedFloatingPointRange getZeroRangeK() {
        return ZERO_RANGE_K;
    }

    public static final ClosedFloatingPointRange getRangeH() {
        return RANGE_H;
    }

    /**
     * The unit lists' keys and defaults for resolveMode: metric (cm/kg first), liquid (ml, UK, US fl oz) and
     * temperature (°C, °F); the index of a locale's default unit in each list.
     */
    public static int getMetricUnitKey() {
        return MODE_DEFAULT;
    }

    public static int getLiquidUnitKey() {
        return MODE_ONE;
    }

    public static int getTemperatureUnitKey() {
        return MODE_TWO;
    }

    /**
     * These return the same 0, 1 and 2 as the three key getters above, so a key and its default
     * index are interchangeable arguments to localeIndex.
     */
    public static int defaultLengthIndex() {
        return MODE_DEFAULT;
    }

    public static int defaultLiquidIndex() {
        return MODE_ONE;
    }

    public static int defaultTemperatureIndex() {
        return MODE_TWO;
    }

    /**
     * localeIndex and localizedIndex only delegate to resolveMode, so they always agree;
     * localeIndex(getTemperatureUnitKey(), Locale.US) passes 2 and returns 1, while the same key
     * with a locale outside the list returns 0.
     */
    public static int localeIndex(int key, Locale locale) {
        return resolveMode(key, locale);
    }

    public static int localizedIndex(int key, Locale locale) {
        return resolveMode(key, locale);
    }

    /** Temperatures are stored in celsius. */
    public static String defaultTemperatureUnit() {
        return UNIT_CELSIUS;
    }

    public static String secondaryTemperatureUnit() {
        return UNIT_FAHRENHEIT;
    }

    /** The ranges a value may be entered in: 33-41 °C (91.4-105.8 °F), 1-400 ml, solids' totals, a pound's ounces. */
    public static ClosedFloatingPointRange<Double> celsiusRange() {
        // Returns the HEIGHT_RANGE object itself, and fahrenheitRange returns WIDTH_RANGE, so
        // editing those fields changes these results.
        return HEIGHT_RANGE;
    }

    public static ClosedFloatingPointRange<Double> fahrenheitRange() {
        return WIDTH_RANGE;
    }

    /**
     * mlRange returns ZOOM_RANGE, usFlOzRange returns MIN_SCALE_RANGE (0.04 to 13.5) and
     * ukFlOzRange returns MAX_SCALE_RANGE (0.04 to 14.0); getZoomRange, getMinScaleRange and
     * getMaxScaleRange return these same objects.
     */
    public static ClosedFloatingPointRange<Double> mlRange() {
        return ZOOM_RANGE;
    }

    public static ClosedFloatingPointRange<Double> usFlOzRange() {
        return MIN_SCALE_RANGE;
    }

    public static ClosedFloatingPointRange<Double> ukFlOzRange() {
        return MAX_SCALE_RANGE;
    }

    /**
     * These also return shared objects: the grams total is FONT_WEIGHT_RANGE (15 to 700), the
     * ounces total LETTER_SPACING_RANGE (0.5 to 24.7), ounces in grams SIZE_WEIGHT_RANGE (14.18 to
     * 700.25) and ounceRange MARGIN_RANGE (0 to 15).
     */
    public static ClosedFloatingPointRange<Double> gramsTotalRange() {
        return FONT_WEIGHT_RANGE;
    }

    public static ClosedFloatingPointRange<Double> ouncesTotalRange() {
        return LETTER_SPACING_RANGE;
    }

    public static ClosedFloatingPointRange<Double> ouncesInGramsTotalRange() {
        return SIZE_WEIGHT_RANGE;
    }

    public static ClosedFloatingPointRange<Double> ounceRange() {
        return MARGIN_RANGE;
    }

    /**
     * Returns UNBOUNDED_RANGE, so any non-negative finite amount passes.
     */
    public static ClosedFloatingPointRange<Double> amountRange() {
        return UNBOUNDED_RANGE;
    }

    /** The Parse class of the consent rows and its column that points at the user. */
    public static final String getConsentClassName() {
        return "Consent";
    }

    /**
     * Same text as USER_TABLE_NAME but written as a separate literal, so changing one leaves the
     * other as it was.
     */
    public static final String getUserColumn() {
        return "user";
    }

    /** Login types as ParseTasks and the profile screens compare them (see LoginTypeProvider). */
    public static final int getUdiLoginType() {
        return LoginTypeProvider.UDI;
    }

    /**
     * getParseLoginType and parseLoginType both return LoginTypeProvider.EMAIL and can be used
     * interchangeably.
     */
    public static final int getParseLoginType() {
        return LoginTypeProvider.EMAIL;
    }

    public static final int parseLoginType() {
        return LoginTypeProvider.EMAIL;
    }

    /** The expressed-amount ranges under the nursing entry's names. */
    public static ClosedFloatingPointRange<Double> mlAmountFormat() {
        // Each delegates to the matching range method, so mlAmountFormat returns the very
        // ZOOM_RANGE object.
        return mlRange();
    }

    public static ClosedFloatingPointRange<Double> ukFlOzAmountFormat() {
        return ukFlOzRange();
    }

    public static ClosedFloatingPointRange<Double> usFlOzAmountFormat() {
        return usFlOzRange();
    }
}
