package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.FileTasks;

/**
 * The user database and the repository over it, wired as the app wires them, for the tests that work below the
 * screens. A failure the database reports fails the test.
 */
public final class UserDatabaseFixture {
    public final FileTasks fileTasks;
    public final DatabaseClient client;
    public final AppPreferences preferences;
    public final RxEventing events = new RxEventBus();
    public final BabyDataRepository repository;

    public UserDatabaseFixture(Context context) {
        AppInterface app = new AppInterface() {
            @Override
            public void reportException(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void reportMessage(String message) {
            }
        };
        fileTasks = new FileTasks(context, app);
        client = new DatabaseClient(context, fileTasks, app);
        client.buildDatabase();
        preferences = new AppPreferences(context);
        repository = new BabyDataRepository(new MomentInserter(client, events, preferences), new MomentSaver(client, events),
                new MomentDeleter(client, events), new MomentRepository(client), client, preferences);
    }
}
