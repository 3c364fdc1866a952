package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.ImageTasks;

/**
 * Builds a new ImageTasks on every get, from the context supplied by contextProvider.
 */
public final class ImageTasksFactory implements Provider2 {
    public final ValueProvider contextProvider;

    public ImageTasksFactory(ValueProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ImageTasksFactory create(ValueProvider contextProvider) {
        return new ImageTasksFactory(contextProvider);
    }

    public static ImageTasks provideImageTasks(Context context) {
        return new ImageTasks(context);
    }

    @Override // unnamed.Provider2
    public ImageTasks get() {
        // The provided value is cast to Context. Any other type throws ClassCastException.
        return provideImageTasks((Context) this.contextProvider.get());
    }
}
