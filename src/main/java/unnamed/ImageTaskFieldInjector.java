/*
 * Static helpers that each assign one dependency to its own field of a DiaryListController, with
 * no checks. Since every helper writes a different field, the order of calls does not matter.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.MomentPdfExporter;
import com.hp.babyplus.utils.ImageTasks;

public abstract class ImageTaskFieldInjector {
    public static void setDiaryMomentFetcher(DiaryListController controller, DiaryMomentFetcher fetch) {
        controller.diaryMomentFetcher = fetch;
    }

    public static void setImageTasks(DiaryListController controller, ImageTasks tasks) {
        controller.imageTasks = tasks;
    }

    public static void setHelper(DiaryListController controller, MomentPdfExporter exporter) {
        // The MomentPdfExporter is stored in pdfCreator.
        controller.pdfCreator = exporter;
    }

    public static void setProvider(DiaryListController controller, ScreenNavigator navigator) {
        controller.screenNavigator = navigator;
    }
}
