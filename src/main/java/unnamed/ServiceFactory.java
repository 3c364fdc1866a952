package unnamed;

public abstract class ServiceFactory implements Provider2 {
    /**
     * Builds a new presenter on each call. Nothing is cached.
     */
    public static NursingTimerPresenter create() {
        return new NursingTimerPresenter();
    }
}
