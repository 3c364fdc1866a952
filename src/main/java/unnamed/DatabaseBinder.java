/*
 * Stores the given BabyDataRepository directly into a WeightFragment's databaseManager field, with
 * no check, so a null argument is stored as is.
 */
package unnamed;

public abstract class DatabaseBinder {
    public static void setDatabaseManager(WeightFragment weightFragment, BabyDataRepository babyDataRepository) {
        weightFragment.databaseManager = babyDataRepository;
    }
}
