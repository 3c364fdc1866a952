package unnamed;

/** Lifecycle observer that ignores every event. */
public class NoOpLifecycleObserver implements StateObservable {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
