package unnamed;

/** The app's debug log under the name the merge code uses (BabyPlusLogger). */
public abstract class AppLog extends BabyPlusLogger {
}
