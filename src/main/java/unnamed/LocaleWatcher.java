package unnamed;

/**
 * Keeps the locale the app runs in, as the application reports it at start and on each
 * configuration change.
 */
public final class LocaleWatcher {
    private String locale;

    public void onLocaleChanged(String newLocale) {
        locale = newLocale;
    }

    public String getLocale() {
        return locale;
    }
}
