package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * An object that follows a lifecycle (the application's process lifecycle, a screen's) through
 * annotated lifecycle methods.
 */
public interface CardProvider extends LifecycleObserver {
}
