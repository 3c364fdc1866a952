package unnamed;

/**
 * The open user-database session. ApplicationUtils reloads it after a downloaded or merged
 * database has replaced the file: DatabaseManager.clearDatabase has by then closed Room and opened
 * it again from the file, so nothing else is cached here to drop.
 */
public final class DatabaseSession {
    private static final DatabaseSession INSTANCE = new DatabaseSession();

    private DatabaseSession() {
    }

    public static DatabaseSession getInstance() {
        return INSTANCE;
    }

    public void reload() {
    }
}
