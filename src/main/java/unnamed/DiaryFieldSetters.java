/*
 * Static setters that each store one dependency in a field of a DiaryExpandedFragment, letting an
 * injector fill the fragment one field at a time. Each writes the field directly with no null
 * check, so a null fragment throws a NullPointerException and a null dependency is stored as is.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.diary.DiaryExpandedFragment;
import com.hp.babyplus.baby20.utils.ShareHelper;
import com.hp.babyplus.utils.ImageTasks;

public abstract class DiaryFieldSetters {
    public static void setDiaryAnalytics(DiaryExpandedFragment diaryExpandedFragment, BabyPlusAnalyticsTracker babyPlusAnalytics) {
        diaryExpandedFragment.babyPlusAnalytics = babyPlusAnalytics;
    }

    public static void setDiaryDatabaseManager(DiaryExpandedFragment diaryExpandedFragment, BabyDataRepository databaseManager) {
        diaryExpandedFragment.babyRoomDatabaseManager = databaseManager;
    }

    public static void setDiaryMomentFetcher(DiaryExpandedFragment diaryExpandedFragment, DiaryMomentFetcher diaryMomentFetcher) {
        diaryExpandedFragment.diaryMomentFetcher = diaryMomentFetcher;
    }

    public static void setDiaryImageLoader(DiaryExpandedFragment diaryExpandedFragment, ImageLoader imageLoader) {
        // The ImageLoader is stored in the field named glideHelper.
        diaryExpandedFragment.glideHelper = imageLoader;
    }

    public static void setDiaryImageTasks(DiaryExpandedFragment diaryExpandedFragment, ImageTasks imageTasks) {
        diaryExpandedFragment.imageTasks = imageTasks;
    }

    /**
     * The ShareHelper is stored in the field named shareTasks.
     */
    public static void setDiaryHelper(DiaryExpandedFragment diaryExpandedFragment, ShareHelper shareHelper) {
        diaryExpandedFragment.shareTasks = shareHelper;
    }
}
