/*
 * Renders one baby's diary moments into a multi-page web template. loadContent builds a JSON array
 * of every diary entry once and, as a side effect, fills moments and count. It then loads the
 * "04_diary" template with the date of the entry at currentIndex. pushData hands the cached JSON
 * and currentIndex to page script. queryProgress asks the page which record it last processed, and
 * onLastRecordProcessed moves currentIndex past that record before rendering continues.
 * hasNextPage stops once currentIndex reaches count.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.ImageTasks;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages showing diary entries
 */
public class DiaryEntriesWebPage extends YearbookSection {

    public final int babyId;
    public final ImageTasks imageTasks;
    public final BabyDataRepository dataStore;

    /**
     * Index into moments of the entry to render next. It starts at 0 and only
     * onLastRecordProcessed moves it.
     */
    public int currentIndex;
    public List moments;
    /**
     * Number of entries paged through, min(1000, moments.size()). For example, 1500 moments give
     * 1000.
     */
    public int count;

    /**
     * Cached the json-packed data to avoid re-packing it for every new message
     */
    public String cachedHtml;

    public DiaryEntriesWebPage(int babyId, BabyDataRepository dataStore, ImageTasks imageTasks) {
        this.babyId = babyId;
        this.dataStore = dataStore;
        this.imageTasks = imageTasks;
    }

    @Override
    public void loadContent() {
        // buildEntriesJson also loads moments, so it must run before the isEmpty check below.
        // Later calls reuse the moments already loaded.
        if (cachedHtml == null)
            cachedHtml = buildEntriesJson();

        if (moments.isEmpty()) {
            onNoContent();
            return;
        }
        String html = loadTemplate("04_diary");
        Map<String, String> replacements = new HashMap<>();

        // getStartdate is passed to Date, so it is read as epoch milliseconds.
        long diaryEntryDate = ((Moment) moments.get(currentIndex)).getStartdate();
        String formattedDate = DateUtilsKt.formatDate(new Date(diaryEntryDate), "d MMMM, yyyy", null);
        // Locales whose code starts with "de" replace the default pattern with "dd. MMMM, yyyy".
        if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
            formattedDate = DateUtilsKt.formatDate(new Date(diaryEntryDate), "dd. MMMM, yyyy", null);
        }

        replacements.put("{{diary_date}}", formattedDate);

        html = fillTemplate(html, replacements);
        loadHtml(html);
    }

    @Override
    public boolean queryProgress() {
        evaluateJavascript("window.lastRecordProcessed()",
                (ValueCallback<String>) lastRecord -> onLastRecordProcessed(lastRecord));
        return true;
    }

    public final void onLastRecordProcessed(String lastRecord) {
        // The page's reply must be an integer string, otherwise parseInt throws
        // NumberFormatException.
        int lastProcessed = Integer.parseInt(lastRecord);
        // For example, a reply of "4" sets currentIndex to 5, the first record not yet processed.
        currentIndex = lastProcessed + 1;
        continueRendering();
    }

    public final String buildEntriesJson() {
        // The range 0 to Long.MAX_VALUE selects every diary moment of this baby.
        moments = dataStore.fetchMomentsByTracker(TrackerType.DIARY.getTrackerType(), 0, Long.MAX_VALUE, babyId);
        // At most 1000 entries are paged through.
        count = Math.min(1000, moments.size());
        StringBuilder entriesData = new StringBuilder();
        entriesData.append("[");

        // Every moment is serialized, even past the 1000 cap; only paging via count is limited.
        for (int i = 0; i < moments.size(); i++) {
            if (i > 0)
                entriesData.append(",");
            Moment moment = (Moment) moments.get(i);
            DiaryMoment diaryMoment = (DiaryMoment) moment;

            // A moment without a photo gets an empty src, otherwise imageTasks supplies the URI.
            String image = diaryMoment.getPhoto();
            if (image == null) {
                image = "";
            } else {
                image = imageTasks.getImageUri(diaryMoment.getPhoto()).toString();
            }

            String text = diaryMoment.getName();
            // The name is escaped before being placed inside a JSON string literal.
            text = escapeText(text);
            String formattedDate = DateUtilsKt.formatDate((new Date(moment.getStartdate())), "d MMMM, yyyy", null);
            if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
                formattedDate = DateUtilsKt.formatDate((new Date(moment.getStartdate())), "dd. MMMM, yyyy", null);
            }
            // Width and height are always sent as "0".
            String data = "{\"date\":\"" + formattedDate
                    + "\",\"text\":\"" + text
                    + "\",\"image\": {"
                    + "\"src\":\"" + image + "\""
                    + ",\"width\":\"0\""
                    + ",\"height\":\"0\"}}";
            entriesData.append(data);
        }

        entriesData.append("]");

        return entriesData.toString();
    }

    @Override
    public boolean hasNextPage() {
        return currentIndex < count;
    }

    @Override
    public boolean pushData() {
        // The JSON goes inside a single-quoted JavaScript string, followed by the current index as
        // a second argument.
        executeJavascript("window.handleEntryData('" + cachedHtml + "'," + currentIndex + ")");
        return true;
    }

    @Override
    public boolean isMultiPage() {
        return true;
    }

    @Override
    public void clearData() {
        moments.clear();
    }
}
