/*
 * Supplies a HeroCardDataProvider for Dagger. get() pulls five dependencies from their
 * ValueProviders and passes them, with the module, to the static provide, which asks the module's
 * createPhotoBoothCardProvider to build the result. The static create only wraps the constructor.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.ImageTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WpProviderFactory implements Factory {
    /**
     * Despite its name, this holds the module itself; the other five fields are each asked for a
     * value on every get().
     */
    public final ActivityProviderModule surveyRepositoryProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider surveyProvider;
    public final ValueProvider upProvider;
    public final ValueProvider imageTasksProvider;
    public final ValueProvider ypProvider;

    public WpProviderFactory(ActivityProviderModule surveyRepositoryProvider, ValueProvider contextProvider, ValueProvider surveyProvider, ValueProvider upProvider, ValueProvider imageTasksProvider, ValueProvider ypProvider) {
        this.surveyRepositoryProvider = surveyRepositoryProvider;
        this.contextProvider = contextProvider;
        this.surveyProvider = surveyProvider;
        this.upProvider = upProvider;
        this.imageTasksProvider = imageTasksProvider;
        this.ypProvider = ypProvider;
    }

    public static WpProviderFactory create(ActivityProviderModule surveyRepositoryProvider, ValueProvider contextProvider, ValueProvider surveyProvider, ValueProvider upProvider, ValueProvider imageTasksProvider, ValueProvider ypProvider) {
        return new WpProviderFactory(surveyRepositoryProvider, contextProvider, surveyProvider, upProvider, imageTasksProvider, ypProvider);
    }

    public static HeroCardDataProvider provide(ActivityProviderModule module, Context context, BabyDataRepository repository, PhotoBoothCardInteractor presenter, ImageTasks imageTasks, BabyPlusAnalyticsTracker tracker) {
        // The module's result passes through Preconditions.checkNotNull before it is cast and returned.
        return Preconditions.checkNotNull(module.createPhotoBoothCardProvider(context, repository, presenter, imageTasks, tracker));
    }

    @Override
    public HeroCardDataProvider get() {
        // Arguments map by position: contextProvider to the Context, surveyProvider to the
        // repository, upProvider to the interactor, imageTasksProvider to ImageTasks and
        // ypProvider to the tracker. A provider that yields another type fails the cast.
        return provide(surveyRepositoryProvider, (Context) this.contextProvider.get(), (BabyDataRepository) this.surveyProvider.get(), (PhotoBoothCardInteractor) this.upProvider.get(), (ImageTasks) this.imageTasksProvider.get(), (BabyPlusAnalyticsTracker) this.ypProvider.get());
    }

}
