package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What screens ask of the application for injection: the application component and the component
 * of the current activity.
 */
public interface BabyPlusGraph {
    CoreComponent getAppComponent();

    AppSubComponent getActivityComponent();

    AppSubComponent createActivityComponent(AppCompatActivity activity);

    /** Builds the component of a newly created activity (it becomes the current one). */
    default AppSubComponent getActivityComponent(AppCompatActivity activity) {
        return createActivityComponent(activity);
    }

    default AppSubComponent getAppSubComponent() {
        return getActivityComponent();
    }
}
