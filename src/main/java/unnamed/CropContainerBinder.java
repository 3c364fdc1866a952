/*
 * Static setters that assign a dialog navigator, a photo crop handler and image tasks straight
 * into the matching fields of a FragmentCropImageContainer. Each call overwrites any earlier
 * value.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.utils.ImageTasks;

public abstract class CropContainerBinder {
    public static void setNavigator(FragmentCropImageContainer container, DialogNavigator navigator) {
        container.dialogNavigator = navigator;
    }

    public static void setCropCallback(FragmentCropImageContainer container, PhotoCropHandler handler) {
        container.imageCropHelper = handler;
    }

    public static void setImageTasks(FragmentCropImageContainer container, ImageTasks tasks) {
        container.imageTasks = tasks;
    }
}
