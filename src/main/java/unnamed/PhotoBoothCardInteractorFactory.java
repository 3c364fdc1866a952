/*
 * Dagger factory that builds a PhotoBoothCardInteractor from five providers. get pulls one value
 * from each provider, casts it to the matching constructor parameter type, and hands them to
 * newInstance.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.utils.ImageTasks;
import dagger.internal.Factory;

public final class PhotoBoothCardInteractorFactory implements Factory<PhotoBoothCardInteractor> {
    public final ValueProvider screenNavigatorProvider;
    public final ValueProvider dialogNavigatorProvider;
    public final ValueProvider databaseManagerProvider;
    public final ValueProvider analyticsProvider;
    public final ValueProvider imageTasksProvider;

    /**
     * Providers are matched by position: screen navigator, dialog navigator, database manager,
     * analytics, image tasks. A provider in the wrong slot makes the cast in get throw
     * ClassCastException.
     */
    public static PhotoBoothCardInteractorFactory create(ValueProvider provider, ValueProvider provider2, ValueProvider provider3, ValueProvider provider4, ValueProvider provider5) {
        return new PhotoBoothCardInteractorFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the interactor directly from ready values, without any provider.
     */
    public static PhotoBoothCardInteractor newInstance(ScreenNavigator screenNavigator, DialogNavigator dialogNavigator, DatabaseManager databaseManager, BabyPlusAnalytics analytics, ImageTasks imageTasks) {
        return new PhotoBoothCardInteractor(screenNavigator, dialogNavigator, databaseManager, analytics, imageTasks);
    }

    @Override
    public PhotoBoothCardInteractor get() {
        // Each call asks every provider again and creates a new interactor, so nothing is cached
        // here.
        return newInstance((ScreenNavigator) this.screenNavigatorProvider.get(), (DialogNavigator) this.dialogNavigatorProvider.get(), (DatabaseManager) this.databaseManagerProvider.get(), (BabyPlusAnalytics) this.analyticsProvider.get(), (ImageTasks) this.imageTasksProvider.get());
    }

    public PhotoBoothCardInteractorFactory(ValueProvider provider, ValueProvider provider2, ValueProvider provider3, ValueProvider provider4, ValueProvider provider5) {
        this.screenNavigatorProvider = provider;
        this.dialogNavigatorProvider = provider2;
        this.databaseManagerProvider = provider3;
        this.analyticsProvider = provider4;
        this.imageTasksProvider = provider5;
    }
}
