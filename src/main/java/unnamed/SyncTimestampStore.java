/*
 * Keeps content-sync bookkeeping in shared preferences. For each card type it stores a total, a
 * fetched count and a last-updated stamp, and it stores the same three for topics. Card keys come
 * from a template filled with card type and personalisation, while topic keys are filled with the
 * resolved locale. Stamps are the current time rounded down to ten minutes, stored as text.
 * Writers use apply, except clearAll, which commits synchronously and returns whether it
 * succeeded.
 */
package unnamed;

import android.content.SharedPreferences;

import com.hp.babyplus.injections.ICMSDependency;

import java.util.Arrays;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class SyncTimestampStore {
    public final ICMSDependency icmsDependency;
    public final CmsLocaleResolver cmsLocaleManager;

    public SyncTimestampStore(ICMSDependency icmsDependency, CmsLocaleResolver cmsLocaleManager) {
        Intrinsics.checkNotNullParameter(icmsDependency, "icmsDependency");
        Intrinsics.checkNotNullParameter(cmsLocaleManager, "cmsLocaleManager");
        this.icmsDependency = icmsDependency;
        this.cmsLocaleManager = cmsLocaleManager;
    }

    public final boolean clearAll() {
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        // Card types are taken from the content map's keys. Topic total and fetched counts are not
        // removed here.
        for (String str : (Set<String>) icmsDependency.getContentMap().keySet()) {
            editor.remove(totalCardsKey(str));
            editor.remove(fetchedCardsKey(str));
            editor.remove(lastUpdatedKey(str));
        }
        editor.remove(lastUpdatedTopicsKey());
        return editor.commit();
    }

    /**
     * The first argument is the template. "%1s" and "%2s" are minimum widths, not argument
     * indices, so they consume str2 and str3 in order. String.format ignores the extra locale
     * argument. For example, type "news" and personalisation "ab" give "Total Cards news ab". A
     * one-character second value gets a leading space.
     */
    public final String formatKey(String str, String str2, String str3) {
        Object[] objArr = {str2, str3, cmsLocaleManager.resolveLocale()};
        String format = String.format(str, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String getLastUpdated(String cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        // A missing key yields the empty string.
        String string = icmsDependency.getPreferences().getString(lastUpdatedKey(cardType), "");
        return string == null ? "" : string;
    }

    public final String lastUpdatedKey(String str) {
        return formatKey("Last Updated %1s %2s", str, icmsDependency.getPersonalisation());
    }

    public final String getLastUpdatedTopics() {
        String string = icmsDependency.getPreferences().getString(lastUpdatedTopicsKey(), "");
        return string == null ? "" : string;
    }

    public final String lastUpdatedTopicsKey() {
        Object[] objArr = {cmsLocaleManager.resolveLocale()};
        String format = String.format("Last Updated Topics %2s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final int getTotalTopics() {
        // -1 means no total has been stored for the current locale.
        return icmsDependency.getPreferences().getInt(totalTopicsKey(), -1);
    }

    public final String fetchedTopicsKey() {
        Object[] objArr = {cmsLocaleManager.resolveLocale()};
        String format = String.format("Fetched Topics %1s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String totalTopicsKey() {
        Object[] objArr = {cmsLocaleManager.resolveLocale()};
        String format = String.format("Total Topics %1s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final int getTotalCards(String cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        return icmsDependency.getPreferences().getInt(totalCardsKey(cardType), -1);
    }

    /**
     * Reads the same key with the same -1 default as getTotalCards.
     */
    public final int getTotalCardsForType(String cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        return icmsDependency.getPreferences().getInt(totalCardsKey(cardType), -1);
    }

    public final String fetchedCardsKey(String str) {
        return formatKey("Fetched Cards %1s %2s", str, icmsDependency.getPersonalisation());
    }

    public final String totalCardsKey(String str) {
        return formatKey("Total Cards %1s %2s", str, icmsDependency.getPersonalisation());
    }

    public final int getFetchedTopics() {
        return icmsDependency.getPreferences().getInt(fetchedTopicsKey(), -1);
    }

    // Rounds the current time down to the last full ten minutes.
    public final DateTime currentWindowedTime() {
        try {
            DateTime now = DateTime.now();
            // For example, at minute 37, 37 / 10 * 10 = 30. roundFloorCopy on minuteOfDay then
            // drops seconds and milliseconds, giving hh:30:00.000.
            DateTime withMinuteOfHour = now.withMinuteOfHour(((now.getMinuteOfHour() / 10) * 10));
            DateTime roundFloorCopy = withMinuteOfHour.minuteOfDay().roundFloorCopy();
            return roundFloorCopy;
        } catch (Exception e) {
            icmsDependency.getLogger().logException("while windowing the date", e);
            DateTime withTimeAtStartOfDay = DateTime.now().withTimeAtStartOfDay();
            return withTimeAtStartOfDay;
        }
    }

    public final void markUpdated(String str) {
        // Stored as DateTime's ISO-8601 text form.
        putString(str, String.valueOf(currentWindowedTime()));
    }

    public final void putString(String str, String str2) {
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        editor.putString(str, str2);
        // apply writes asynchronously and does not report failure.
        editor.apply();
    }

    public final void markCardsUpdated(String cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        markUpdated(lastUpdatedKey(cardType));
    }

    public final void markTopicsUpdated() {
        markUpdated(lastUpdatedTopicsKey());
    }

    public final void setTotalTopics(int i) {
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        editor.putInt(totalTopicsKey(), i);
        editor.apply();
    }

    public final void setTotalCards(String cardType, int i) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        // Writes only when the value differs from the stored one. With nothing stored, the default
        // is -1, so storing -1 writes nothing.
        if (getTotalCards(cardType) != i) {
            editor.putInt(totalCardsKey(cardType), i);
            editor.apply();
        }
    }

    public final void setFetchedCards(String cardType, int i) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        editor.putInt(fetchedCardsKey(cardType), i);
        editor.apply();
    }

    public final void setFetchedTopics(int i) {
        SharedPreferences.Editor editor = icmsDependency.getPreferences().edit();
        editor.putInt(fetchedTopicsKey(), i);
        editor.apply();
    }
}
