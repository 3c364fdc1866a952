package unnamed;

public abstract class SessionFactory implements Provider2 {
    /**
     * Returns a new presenter on every call; nothing is cached.
     */
    public static RootCheckPresenter create(BabyDataRepository databaseManager) {
        return new RootCheckPresenter(databaseManager);
    }
}
