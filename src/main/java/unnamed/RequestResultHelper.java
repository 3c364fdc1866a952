package unnamed;

import com.hp.babyplus.utils.ImageTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RequestResultHelper implements Factory {
    public static ImageListAdapter resolveFromRequest(ActivityProviderModule activityProviderModule, ImageTasks imageTasks, ImageLoader imageLoader) {
        // The adapter from createMemoryGridAdapter passes through Preconditions.checkNotNull before the
        // cast to ImageListAdapter.
        return Preconditions.checkNotNull(activityProviderModule.createMemoryGridAdapter(imageTasks, imageLoader));
    }
}
