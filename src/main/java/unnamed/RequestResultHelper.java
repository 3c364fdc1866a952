package unnamed;

import com.hp.babyplus.utils.ImageTasks;

public abstract class RequestResultHelper implements Provider2 {
    public static ImageListAdapter resolveFromRequest(ActivityProviderModule activityProviderModule, ImageTasks imageTasks, ImageLoader imageLoader) {
        // The adapter from createMemoryGridAdapter passes through Checks.checkNotNull before the
        // cast to ImageListAdapter.
        return (ImageListAdapter) Checks.checkNotNull(activityProviderModule.createMemoryGridAdapter(imageTasks, imageLoader));
    }
}
