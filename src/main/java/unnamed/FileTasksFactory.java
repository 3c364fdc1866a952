/*
 * Dagger factory. Each get() call reads a Context and a FileTasks from its two providers and
 * builds a new CloudDatabaseHelper, so no instance is shared between calls. newInstance does the
 * same from values passed in directly.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.FileTasks;
import dagger.internal.Factory;

public final class FileTasksFactory implements Factory {
	public final ValueProvider contextProvider;
	public final ValueProvider tasksProvider;

	public FileTasksFactory(ValueProvider contextProvider, ValueProvider tasksProvider) {
		this.contextProvider = contextProvider;
		this.tasksProvider = tasksProvider;
	}

	@Override
	public CloudDatabaseHelper get() {
		// The providers are raw, so a provider that yields another type fails at these casts.
		return newInstance((Context) contextProvider.get(), (FileTasks) tasksProvider.get());
	}

	public static FileTasksFactory create(ValueProvider contextProvider, ValueProvider tasksProvider) {
		return new FileTasksFactory(contextProvider, tasksProvider);
	}

	public static CloudDatabaseHelper newInstance(Context context, FileTasks tasks) {
		return new CloudDatabaseHelper(context, tasks);
	}
}
