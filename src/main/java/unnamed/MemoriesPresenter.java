package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

/**
 * Presenter of the moments grid (MemoriesFragment). The grid reads and writes its moments through
 * BabyDataRepository itself, so the presenter has only the start and stop hooks, both empty.
 */
public class MemoriesPresenter implements Lifecycle2 {
    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }
}
