/*
 * Static helpers that write a YearbookRepository's dependencies straight into its fields and call
 * its loadYearbookItems. Each setter writes the field that matches its parameter type.
 * setMediaLoader stores the analytics object, setThumbnailCache the data repository and
 * setViewModelFactory the navigator.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.yearbook.YearbookRepository;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.utils.ImageTasks;

import java.util.List;

public abstract class YearbookFieldInjector {

    public static void setApplicationUtils(YearbookRepository instance, ApplicationUtils applicationUtils) {
        instance.applicationUtils = applicationUtils;
    }

    public static void setMediaLoader(YearbookRepository instance, BabyPlusScreenAnalytics babyPlusScreensAnalytics) {
        instance.babyPlusScreensAnalytics = babyPlusScreensAnalytics;
    }

    public static void setThumbnailCache(YearbookRepository instance, BabyDataRepository databaseManager) {
        instance.databaseManager = databaseManager;
    }

    public static List getYearbookItems(YearbookRepository instance) {
        // Returns a raw List, so callers need an unchecked cast to get typed elements.
        return instance.loadYearbookItems();
    }

    public static void setImageTasks(YearbookRepository instance, ImageTasks imageTasks) {
        instance.imageTasks = imageTasks;
    }

    public static void setViewModelFactory(YearbookRepository instance, ScreenNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }
}
