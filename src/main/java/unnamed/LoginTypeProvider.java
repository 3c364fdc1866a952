package unnamed;

/**
 * Login type values kept in the preferences.
 */
public final class LoginTypeProvider {
    private LoginTypeProvider() {
    }

    /** The login type of an installation that has not logged in yet. */
    public static int getLoginType() {
        return 0;
    }
}
