/*
 * Creates BabyDataRepository instances from six providers. get() takes one object from each
 * provider at the time of the call and passes them, in a fixed order, to newDatabaseManager, which
 * calls the repository constructor. create is a static shortcut for the constructor.
 */
package unnamed;

public final class DatabaseManagerFactory implements Factory<BabyDataRepository> {
  /**
   * Each provider field is read on every get(), so whether repositories share their parts depends
   * on what the providers return.
   */
  public final Provider<MomentInserter> babyDaoProvider;

  public final Provider<MomentSaver> momentSaverProvider;

  public final Provider<MomentDeleter> momentDeleterProvider;

  public final Provider<MomentRepository> settingsDaoProvider;

  public final Provider<BabyDatabaseManager> profileDaoProvider;

  public final Provider<AppPreferences> preferenceProvider;

  public DatabaseManagerFactory(Provider<MomentInserter> babyDaoProvider,
      Provider<MomentSaver> momentSaverProvider, Provider<MomentDeleter> momentDeleterProvider,
      Provider<MomentRepository> settingsDaoProvider,
      Provider<BabyDatabaseManager> profileDaoProvider,
      Provider<AppPreferences> preferenceProvider) {
    this.babyDaoProvider = babyDaoProvider;
    this.momentSaverProvider = momentSaverProvider;
    this.momentDeleterProvider = momentDeleterProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Each call builds a new repository; the argument order must match the repository constructor:
   * inserter, saver, deleter, moment repository, database manager, preferences.
   */
  @Override
  public BabyDataRepository get() {
    return newDatabaseManager(babyDaoProvider.get(), momentSaverProvider.get(), momentDeleterProvider.get(), settingsDaoProvider.get(), profileDaoProvider.get(), preferenceProvider.get());
  }

  public static DatabaseManagerFactory create(
      Provider<MomentInserter> babyDaoProvider, Provider<MomentSaver> momentSaverProvider,
      Provider<MomentDeleter> momentDeleterProvider,
      Provider<MomentRepository> settingsDaoProvider,
      Provider<BabyDatabaseManager> profileDaoProvider,
      Provider<AppPreferences> preferenceProvider) {
    return new DatabaseManagerFactory(babyDaoProvider, momentSaverProvider, momentDeleterProvider, settingsDaoProvider, profileDaoProvider, preferenceProvider);
  }

  /**
   * Builds a repository directly from ready instances, without going through any provider.
   */
  public static BabyDataRepository newDatabaseManager(MomentInserter babyDao,
      MomentSaver momentSaver, MomentDeleter momentDeleter,
      MomentRepository settingsDao, BabyDatabaseManager profileDao,
      AppPreferences preference) {
    return new BabyDataRepository(babyDao, momentSaver, momentDeleter, settingsDao, profileDao, preference);
  }
}
