/*
 * A Dagger factory that builds a new ImageTasks on every get() call. It casts the provider's value
 * to Context. The static create and provideImageTasks let callers make the factory or the object
 * without an instance.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.ImageTasks;
import dagger.internal.Factory;

public final class ImageTasksFactory implements Factory {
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

    @Override // dagger.internal.Factory
    public ImageTasks get() {
        return provideImageTasks((Context) this.contextProvider.get());
    }
}
