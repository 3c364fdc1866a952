/*
 * Static setters that write a BabyDataRepository into databaseManager and a ScreenNavigator into
 * screenNavigator on a given AppointmentsNavigation.
 */
package unnamed;

public abstract class ComponentInjector {

    public static void setDatabaseManager(AppointmentsNavigation instance, BabyDataRepository val) {
        instance.databaseManager = val;
    }

    public static void setScreenNavigator(AppointmentsNavigation instance, ScreenNavigator val) {
        instance.screenNavigator = val;
    }
}
