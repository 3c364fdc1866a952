/*
 * Each dependency is assigned straight to a YearbookListFragment field, and no setter depends on
 * another, so they can run in any order. Several fields are named differently from what they
 * receive. setPdfRenderer stores a BabyPlusScreenAnalytics in pdfRenderer. setDatabaseManager
 * stores a BabyDataRepository in databaseManager. setYearbookPDFExporter stores a
 * YearbookGenerator in yearbookPDFExporter.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.memories.yearbook.YearbookListFragment;
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.utils.ImageTasks;

/**
 * Static setters that inject dependencies into a YearbookListFragment; each writes one field
 * directly, with no null check.
 */
public abstract class YearbookFieldSetters {
    public static void setContext(YearbookListFragment target, Context context) {
        // The Context is stored in appContext.
        target.appContext = context;
    }

    public static void setApplicationUtils(YearbookListFragment target, ApplicationUtils applicationUtils) {
        target.applicationUtils = applicationUtils;
    }

    public static void setBabyPlusAnalytics(YearbookListFragment target, BabyPlusAnalyticsTracker tracker) {
        // The BabyPlusAnalyticsTracker is stored in babyPlusAnalytics.
        target.babyPlusAnalytics = tracker;
    }

    public static void setPdfRenderer(YearbookListFragment target, BabyPlusScreenAnalytics screenAnalytics) {
        // The value stored in pdfRenderer is a BabyPlusScreenAnalytics.
        target.pdfRenderer = screenAnalytics;
    }

    public static void setDatabaseManager(YearbookListFragment target, BabyDataRepository repository) {
        target.databaseManager = repository;
    }

    public static void setImageTasks(YearbookListFragment target, ImageTasks imageTasks) {
        target.imageTasks = imageTasks;
    }

    public static void setPercentileData(YearbookListFragment target, WHOPercentileData percentileData) {
        // The WHOPercentileData is stored in percentileData.
        target.percentileData = percentileData;
    }

    public static void setYearbookPDFExporter(YearbookListFragment target, YearbookGenerator generator) {
        target.yearbookPDFExporter = generator;
    }
}
