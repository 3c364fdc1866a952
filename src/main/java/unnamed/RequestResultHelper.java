package unnamed;

import com.hp.babyplus.utils.ImageTasks;
import dagger.internal.Factory;

public abstract class RequestResultHelper implements Factory {
    public static ImageListAdapter resolveFromRequest(ActivityProviderModule activityProviderModule, ImageTasks imageTasks, ImageLoader imageLoader) {
        // The adapter from createMemoryGridAdapter passes through Checks.checkNotNull before the
        // cast to ImageListAdapter.
        return (ImageListAdapter) Checks.checkNotNull(activityProviderModule.createMemoryGridAdapter(imageTasks, imageLoader));
    }
}
