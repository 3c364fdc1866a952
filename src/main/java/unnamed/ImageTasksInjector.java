/*
 * Field-injection helpers for FullscreenImageFragment, each writing one dependency straight into a
 * field: ImageTasks into imageTasks, the Context into appContext and the ImageLoader into
 * glideHelper.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.ImageTasks;

public abstract class ImageTasksInjector {

    public static void setImageTasks(FullscreenImageFragment fragment, ImageTasks imageTasks) {
        fragment.imageTasks = imageTasks;
    }

    public static void setContext(FullscreenImageFragment fragment, Context context) {
        fragment.appContext = context;
    }

    public static void setHandler(FullscreenImageFragment fragment, ImageLoader handler) {
        fragment.glideHelper = handler;
    }
}
