package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment2;
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.utils.ImageTasks;

/**
 * Static setters that inject dependencies into a YearbookFragment2; each writes one field
 * directly, with no null check.
 */
public abstract class YearbookFieldSetters {
    public static void setContext(YearbookFragment2 target, Context context) {
        target.appContext = context;
    }

    public static void setApplicationUtils(YearbookFragment2 target, ApplicationUtils applicationUtils) {
        target.applicationUtils = applicationUtils;
    }

    public static void setBabyPlusAnalytics(YearbookFragment2 target, AnalyticsTracker2 tracker) {
        target.babyPlusAnalytics = tracker;
    }

    /**
     * The pdfRenderer field receives the screen analytics object passed in.
     */
    public static void setPdfRenderer(YearbookFragment2 target, BabyPlusScreenAnalytics screenAnalytics) {
        target.pdfRenderer = screenAnalytics;
    }

    public static void setDatabaseManager(YearbookFragment2 target, BabyDataRepository repository) {
        target.databaseManager = repository;
    }

    public static void setImageTasks(YearbookFragment2 target, ImageTasks imageTasks) {
        target.imageTasks = imageTasks;
    }

    public static void setPercentileData(YearbookFragment2 target, WHOPercentileData percentileData) {
        target.percentileData = percentileData;
    }

    /**
     * Setter names follow the target field names, not the argument types.
     */
    public static void setYearbookPDFExporter(YearbookFragment2 target, YearbookGenerator generator) {
        target.yearbookPDFExporter = generator;
    }
}
